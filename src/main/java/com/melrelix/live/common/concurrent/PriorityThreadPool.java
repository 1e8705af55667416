/*
 * Fixed-size executor that runs queued tasks by priority rather than by arrival order. Tasks given
 * to submit pass through newTaskFor, which wraps them in a PriorityFutureTask. The wrapper carries
 * the PriorityCallable value, or a default of 300 when the task has none. The
 * PriorityBlockingQueue orders the wrapped tasks with PriorityComparator, which defers to
 * compareWith.
 */
package com.melrelix.live.common.concurrent;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class PriorityThreadPool extends ThreadPoolExecutor {
	public PriorityThreadPool(int nThreads) {
		// Core and maximum size are both nThreads with no keep-alive, and the priority queue is
		// unbounded, starting at capacity 11.
		super(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS,
				new PriorityBlockingQueue<Runnable>(11, new PriorityComparator()),
				new CallerRunsPolicy());
	}

	@Override
	protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
		if (callable instanceof PriorityCallable) {
			return new PriorityFutureTask<T>(
					((PriorityCallable) callable).getPriority(), callable);
		} else {
			return new PriorityFutureTask<T>(300, callable);
		}
	}

	@Override
	protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
		if (runnable instanceof PriorityCallable) {
			return new PriorityFutureTask<T>(
					((PriorityCallable) runnable).getPriority(),
					runnable, value);
		} else {
			return new PriorityFutureTask<T>(300, runnable, value);
		}
	}

	private static final class PriorityFutureTask<T> extends FutureTask<T> implements
			Comparable<PriorityFutureTask<T>> {
		private final int priority;
		private final long createdAt;

		public PriorityFutureTask(int priority, Callable<T> callable) {
			super(callable);
			this.priority = priority;
			this.createdAt = System.currentTimeMillis();
		}

		public PriorityFutureTask(int priority, Runnable runnable, T result) {
			super(runnable, result);
			this.priority = priority;
			this.createdAt = System.currentTimeMillis();
		}

		@Override
		public int compareTo(PriorityFutureTask<T> another) {
			return compareWith(another);
		}

		public int compareWith(PriorityFutureTask<T> another) {
			// Higher priority sorts first: this at 500 against another at 300 gives -200, so this
			// leaves the queue before the other.
			int cmp = another.priority - this.priority;
			if (cmp == 0) {
				// Equal priorities fall back on creation time, and the newer task comes first:
				// this created at 100 ms and another at 200 ms gives 100, which returns 1, so the
				// other runs first.
				long timeDiff = another.createdAt - this.createdAt;
				if (timeDiff == 0) {
					return 0;
				} else if (timeDiff > 0) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return cmp;
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private static class PriorityComparator implements Comparator {
		@SuppressWarnings("unchecked")
		public int compare(Object object1, Object object2) {
			return comparePriority((Runnable) object1, (Runnable) object2);
		}

		public int comparePriority(Runnable runnable1, Runnable runnable2) {
			return ((PriorityFutureTask) runnable1)
					.compareWith((PriorityFutureTask) runnable2);
		}
	}
}
