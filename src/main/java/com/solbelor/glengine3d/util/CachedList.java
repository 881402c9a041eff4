/*
 * List wrapper whose toList returns a copy that is rebuilt only after a change. Every mutator sets
 * dirty, and toList refills one reused snapshot list, so callers can iterate the snapshot while
 * items change.
 */
package com.solbelor.glengine3d.util;

import java.util.ArrayList;

public final class CachedList {
	private ArrayList items = new ArrayList();
	private ArrayList snapshot = new ArrayList();
	private boolean dirty = true;

	public final Object removeAt(int index) {
		this.dirty = true;
		return this.items.remove(index);
	}

	public final void clear() {
		this.items.clear();
		this.dirty = true;
	}

	public final void add(Object object) {
		this.items.add(object);
		this.dirty = true;
	}

	public final int size() {
		return this.items.size();
	}

	public final Object get(int index) {
		return this.items.get(index);
	}

	public final void addFirst(Object object) {
		this.items.add(0, object);
		this.dirty = true;
	}

	/**
	 * The same ArrayList is returned each time; add(a) then toList() copies [a], a second toList()
	 * skips copying, and add(b) makes the next call refill it with [a, b].
	 */
	public final ArrayList toList() {
		if (this.dirty) {
			this.snapshot.clear();
			for (int i = 0; i < this.items.size(); i++)
				this.snapshot.add(this.items.get(i));
			this.dirty = false;
		}
		return this.snapshot;
	}

	public final void remove(Object object) {
		this.items.remove(object);
		this.dirty = true;
	}

	public final int indexOf(Object object) {
		return this.items.indexOf(object);
	}
}
