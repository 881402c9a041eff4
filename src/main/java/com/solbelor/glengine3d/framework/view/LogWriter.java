/*
 * Writer that gathers characters into a buffer and drops the buffered text at each newline, on
 * flush and on close, so no text is kept past a line end.
 */
package com.solbelor.glengine3d.framework.view;

import java.io.Writer;

final class LogWriter extends Writer {
	private StringBuilder buffer;

	private void clearBuffer() {
		if (this.buffer.length() > 0)
			this.buffer.delete(0, this.buffer.length());
	}

	LogWriter() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void close() {
		clearBuffer();
	}

	@Override
	public final void flush() {
		clearBuffer();
	}

	@Override
	public final void write(char[] chars, int offset, int length) {
		for (int i = 0; i < length; i++) {
			char c = chars[(offset + i)];
			if (c == '\n') {
				clearBuffer();
			} else {
				this.buffer.append(c);
			}
		}
	}
}
