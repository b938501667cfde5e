/*
 * A blocking deque whose offer inserts at the head; since take and poll also read the head, an
 * executor over it runs the newest task first.
 */
package com.zaldavan.sdk.cservice.imageloader.core;

import java.util.concurrent.LinkedBlockingDeque;

public class LIFOLinkedBlockingDeque<T> extends LinkedBlockingDeque<T> {
	private static final long serialVersionUID = -4114786347960826192L;

	@Override
	public boolean offer(T e) {
		// 后进缓存队列首
		return super.offerFirst(e);
	}

	@Override
	public T remove() {
		// 从缓存队列首取出任务进行执行
		return super.removeFirst();
	}
}
