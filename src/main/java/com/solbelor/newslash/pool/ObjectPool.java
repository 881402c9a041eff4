package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.util.RecycleQueue;

/**
 * Keeps recycled objects in a queue and creates new ones when it runs empty.
 */
public abstract class ObjectPool {
	/**
	 * Prefills the queue with size objects through the subclass create.
	 */
	public ObjectPool(int size) {
		for (int i = 0; i < size; i++) {
			create();
		}
	}

	/**
	 * Must add exactly one new object to stack, because obtain dequeues right after calling it on
	 * an empty queue.
	 */
	protected abstract void create();

	public final void recycle(Object obj) {
		stack.requeue(obj);
	}

	public Object obtain() {
		if (stack.isEmpty()) {
			create();
		}
		return stack.dequeue();
	}

	public final void clear() {
		stack.recycleAll();
	}

	protected RecycleQueue stack = new RecycleQueue();
}
