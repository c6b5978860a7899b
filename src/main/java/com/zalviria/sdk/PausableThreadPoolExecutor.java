package com.zalviria.sdk;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Thread pool whose workers block before each task while paused.
 */
class PausableThreadPoolExecutor extends ThreadPoolExecutor {

	/**
	 * Indicates whether new jobs should be paused from execution.
	 */
	private boolean paused;
	/** Lock object for pausing jobs. */
	private ReentrantLock pauseLock = new ReentrantLock();
	/** Condition related to the pause lock. */
	private Condition resumed = pauseLock.newCondition();

	/**
	 * Creates a new pausable thread pool with the supplied default thread pool
	 * attributes.
	 */
	public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory);
	}

	@Override
	protected void beforeExecute(Thread thread, Runnable runnable) {
		super.beforeExecute(thread, runnable);
		pauseLock.lock();
		try {
			// Loop guards against spurious wakeups; the task waits until paused is false.
			while (paused) {
				resumed.await();
			}
		} catch (InterruptedException e) {
			// Interrupted while paused: restore the interrupt flag and carry on.
			thread.interrupt();
		} finally {
			pauseLock.unlock();
		}
	}

}
