/*
 * Process-wide dispatcher holding three executor services created once in the holder's static
 * initializer: a cached pool, a single-thread queue and a two-thread fixed pool. Tasks go to one
 * of them by a numeric queue type, with the cached pool as default, and post/postDelayed wrap
 * plain Runnables in Tasks whose delay is slept on the worker thread.
 */
package com.brilavan.core.common.thread;

import com.brilavan.core.common.utils.Logger2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

	private ExecutorService fixedPool = null; //最多2条线程即可
	private ExecutorService cachedPool = null;
	private ExecutorService singlePool = null;

	protected TaskExecutor() {
		fixedPool = Executors.newFixedThreadPool(2);
		cachedPool = Executors.newCachedThreadPool();
		singlePool = Executors.newSingleThreadExecutor();
	}

	public static TaskExecutor getInstance() {
		return InstanceHolder.instance;
	}


	public void execute(Task task) {

		executeOnQueue(task, 2);
	}

	public void executeOnQueue(Task task, int queueType) {

		ExecutorService executor = null;
		// 1: 单任务线程, 2: 可缓存线程池, 3: 固定2条线程
		switch (queueType) {
			case 2:
				executor = cachedPool;
				break;
			case 1:
				executor = singlePool;
				break;
			case 3:
				executor = fixedPool;
				break;
			default:
				break;
		}
		// Queue types other than 1, 2 or 3 leave executor null, so the task is dropped silently.
		if (executor != null) {
			executor.execute(task);
		}
	}

	public void post(Runnable runnable) {

		postDelayed(runnable, 0);
	}

	public void postDelayed(final Runnable runnable, final long delay) {

		if (runnable != null) {
			Task task = new Task() {

				@Override
				public void doWork() {

					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Logger2.log("t", "thread-"+getTaskId());
					runnable.run();
				}
			};
			// The id is the current time in whole seconds, so tasks posted within the same second
			// share an id.
			task.setTaskId(new Long(System.currentTimeMillis()/1000).intValue());
			execute(task);
		}
	}

	private static final class InstanceHolder {
		private static final TaskExecutor instance = new TaskExecutor();
	}

}
