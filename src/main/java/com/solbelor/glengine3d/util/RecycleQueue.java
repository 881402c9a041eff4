/*
 * Hands out objects in FIFO order while remembering what was handed out. dequeue moves an item to
 * history, requeue returns one such item, and recycleAll appends all of them back in dequeue
 * order.
 */
package com.solbelor.glengine3d.util;

import java.util.LinkedList;

public final class RecycleQueue {
	private LinkedList queue = new LinkedList();
	private LinkedList history = new LinkedList();

	public final void enqueue(Object object) {
		this.queue.add(object);
	}

	public final boolean isEmpty() {
		return this.queue.size() == 0;
	}

	public final Object dequeue() {
		if (this.queue.size() == 0)
			return null;
		Object object = this.queue.remove(0);
		this.history.add(object);
		return object;
	}

	/**
	 * Only objects currently in history, matched by equals, can be requeued; others give false.
	 */
	public final boolean requeue(Object object) {
		if (this.history.remove(object)) {
			this.queue.add(object);
			return true;
		}
		return false;
	}

	public final void recycleAll() {
		while (this.history.size() != 0)
			this.queue.add(this.history.remove(0));
	}
}
