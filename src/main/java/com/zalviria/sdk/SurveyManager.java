package com.zalviria.sdk;

import dagger.Lazy;
import com.zalviria.sdk.log.Logger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/*
  This is a queue manager. It receives operation instances (DelayedTask) and launches them on a
  thread pool. The queue has a main timer that checks the pending operations at a given interval
  and launches the ones whose delay has passed.

  Some features:
  - Failed operations will be put back in the pending queue, delayed by the retry delay.

  How to use it:

  // create queue
  SurveyManager queueManager = new SurveyManager();

  // add some operations
  queueManager.enqueue(operation);

  // launch the queue
  queueManager.start();

  // you can check how many are left with
  queueManager.size()
*/

public class SurveyManager {

    /**
     * POLL holds new operations until the timer dispatches them; BULK runs them at once. queueMode
     * starts as null, which enqueue treats like BULK.
     */
    private enum QueueMode {
        POLL, BULK
    }
    private PausableThreadPoolExecutor executor;
    private LinkedBlockingQueue<Runnable> taskQueue;
    private ViewStateListener listener;
    /**
     * Both sets are synchronized wrappers, so single calls are thread-safe, but iterating them
     * still needs a copy or the set's lock.
     */
    private Set<DelayedTask> activeOperations; // operations queue (currently being processed)
    private Set<DelayedTask> pendingOperations; // pending operations queue (waiting for their turn)
    private boolean stopped;
    private Timer timer;
    private int succeededCount;
    /**
     * Succeeded count at the moment of switchToBulk; progress counts only operations finished
     * after that point.
     */
    private int baselineCount = 0;
    private String queueName;
    private QueueMode queueMode;

    Lazy<Logger> loggerProvider;
    ResourceManager configProvider;

    public SurveyManager() {
        timer = new Timer();
        initQueue("SDKQueue", 2, 4);
    }

    private void initQueue(final String queueName, int minSize, int maxSize) {
        taskQueue = new LinkedBlockingQueue<Runnable>();
        succeededCount = 0;

        activeOperations = Collections.synchronizedSet(new HashSet<DelayedTask>());
        pendingOperations = Collections.synchronizedSet(new HashSet<DelayedTask>());

        // The core pool holds 2 threads and extra threads idle out after 10 seconds. Because the
        // work queue is unbounded, the pool grows past the core size only if the queue refuses a
        // task.
        executor = new PausableThreadPoolExecutor(
                minSize,
                maxSize,
                10L,
                TimeUnit.SECONDS,
                taskQueue,
                threadFactory());

        stopped = false;
        this.queueName = queueName;
    }

    private Runnable createTask(final DelayedTask task) {
        Runnable newTask = new Runnable() {
            @Override
            public void run() {
                // DelayedTask.cancel() is the entry point that does the work. Each operation must
                // call markSucceeded or retryOperation itself, or it stays in activeOperations.
                task.cancel();
            }
        };

        return newTask;
    }

    /**
     * Returns the fraction done since the baseline, between 0 and 1. Example: 6 succeeded with a
     * baseline of 2 and 4 left gives 4 / (4 + 4) = 0.5. An empty queue reports 1.
     */
    private float computeProgress() {
        if (baselineCount < 0) {
            // no valid baseline
            return 0;
        }

        // how many have we done?
        float done = succeededCount - baselineCount;

        // how many are left?
        float left = activeOperations.size() + pendingOperations.size();

        // compute ratio
        float total = done + left;

        // avoid division by zero
        if (total == 0.0f) return 1.0f;

        // A negative result is possible if succeededCount drops below baselineCount, which the
        // shown code never does.
        return done / total;
    }

    // Go over the pending operations and enqueue the ones that have mature delay
    // so they can be processed, otherwise leave them pending
    private synchronized void dispatchPending() {
        try {
            // Iterates over a copy so that removing from pendingOperations inside the loop does
            // not throw ConcurrentModificationException; the copy is taken under the set's lock.
            Set<DelayedTask> pendingOperationsCopy;
            synchronized (pendingOperations) {
                pendingOperationsCopy = new HashSet<>(pendingOperations);
            }

            // process pending packets
            for (DelayedTask task : pendingOperationsCopy) {
                // getDelay() is an absolute due time in epoch milliseconds, not a duration. A
                // delay of 0 is always due.
                if (task.getDelay() < currentTimeMillis()) {
                    if (task.isScheduled()) {
                        // only scheduled packets will be enqueued with this log entry
                        loggerProvider.get().logVerbose("UZQueueManager", "L01E001", "Adding to operation queue (" + pendingOperations.size() + "): " + task.getTag());
                    }
                    // The task leaves pending before it enters active, so size() never counts it
                    // twice.
                    pendingOperations.remove(task);
                    activeOperations.add(task);
                    // With both sets empty the loop does nothing. An exception partway leaves the
                    // rest of the tasks pending for the next tick.
                    executor.execute(createTask(task));
                }
            }
        } catch (Exception e) {
            // found a problem here. Just register this error
            loggerProvider.get().logError("UZQueueManager", "L01E014", "Error to operation queue with message:" + e.getMessage());
        }
    }

    private long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    private void notifyListener() {
        // notify progress
        ViewStateListener listener = this.listener;
        if (listener != null) {
            listener.onProgressChanged(computeProgress());

            // Visibility changes only when nothing is in flight, so it stays stable while
            // operations are running.
            if (activeOperations.size() == 0) {
                // visible only if there are still pending packets
                this.listener.onVisibilityChanged(pendingOperations.size() != 0);
            }
        }
    }

    private ThreadFactory threadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Threads are non-daemon.
                return new Thread(r);
            }
        };
    }

    public void start() {
        int delay = 1000; // default
        if (configProvider.getResources() != null) {
            // The interval is never below 1000 ms, whatever the settings say. A single Timer
            // throws if start is called again after stopTimer.
            delay = Math.max(1000, configProvider.getResources().getEventSendInterval());
        }

        // The first dispatch runs immediately (initial delay 0), then repeats every delay ms on
        // the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // check operations and launch them if needed
                dispatchPending();
            }
        }, 0, delay);
    }

    /**
     * In POLL mode nothing runs until the timer or forceFlush dispatches it. Adding the same
     * instance twice is ignored by the set.
     */
    public void enqueue(DelayedTask operation) {
        if (queueMode == QueueMode.POLL) {
            pendingOperations.add(operation);
        }
        else {
            // directly queue the new operation
            activeOperations.add(operation);

            // execute the task
            executor.execute(createTask(operation));
        }
    }

    public synchronized void retryOperation(DelayedTask operation, String errorMessage) {
        int retryDelay = 10000; // default
        if (configProvider.getResources() != null) {
            // Retries wait at least 10 seconds. Example: failing at time t means the task is
            // redispatched at the first tick after t + 10000.
            retryDelay = Math.max(10000, configProvider.getResources().getPollPeriod());
        }

        // when failed to enqueue put in queue with delay
        if (operation.isScheduled()) {
            // only scheduled packets will be enqueued with this log entry
            loggerProvider.get().logWarning("UZQueueManager", "L01E003", "Error: " + operation.getTag() + " (" + errorMessage + ")");
        }
        long newDelay = currentTimeMillis() + retryDelay;
        operation.setDelay(newDelay);
        // Moving the task from active to pending keeps size() constant, so a failure does not
        // count as progress.
        activeOperations.remove(operation);
        pendingOperations.add(operation);
        notifyListener();
    }

    public void setListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public void stopTimer() {
        if (timer != null) {
            // After cancel this Timer cannot be scheduled again, so start() would throw.
            timer.cancel();
        }
    }

    public synchronized void markSucceeded(DelayedTask operation) {
        // get packet sent
        activeOperations.remove(operation);

        // register new count
        succeededCount++;
        if (operation.isScheduled()) {
            // only scheduled packets will be enqueued with this log entry
            loggerProvider.get().logVerbose("UZQueueManager", "L01E002", "Success: " + operation.getTag());
        }

        // notify progress
        notifyListener();

    }

    /**
     * Called before enqueueing bulk work so progress restarts from 0. With the timer stopped, only
     * forceFlush dispatches the tasks still pending.
     */
    public void switchToBulk() {
        // move to bulk mode
        baselineCount = succeededCount;

        // detach timer
        stopTimer();

        queueMode = QueueMode.BULK;
    }

    public void forceFlush() {
        // The loop below holds the set's lock, so a task added at the same moment waits for it.
        loggerProvider.get().logInfo("UZQueueManager", "L01E008", "Forcing enqueue of " + pendingOperations.size() + " packets");

        // initialize delay for all pending items to be able to launch them directly
        synchronized (pendingOperations) {
            for (DelayedTask operation : pendingOperations) {
                // A due time of 0 is always in the past, so the dispatch that follows launches every
                // pending task.
                operation.setDelay(0);
            }
        }

        // process pending operations and dispatch them
        dispatchPending();
        notifyListener();
    }

    /**
     * The total of waiting and in-flight operations. It never includes operations that have
     * succeeded.
     */
    public int size() {
        return pendingOperations.size() + activeOperations.size();
    }
}
