package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: one background thread for file and network work (execute), and the main
 * thread, through one Handler, for work that touches views (post, schedule and the delayed
 * forms).
 */
public final class TaskExecutor {
    private static final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "lanvotro-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile Handler handler;

    private TaskExecutor() {
    }

    /** A handle of work posted to the main thread, which cancel removes again. */
    public static class Task implements Runnable {
        private final Runnable task;

        public Task(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }
    }

    public static final class ScheduledTask extends Task {
        public ScheduledTask(Runnable task) {
            super(task);
        }
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (TaskExecutor.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Work that may block belongs off the main thread. */
    public static boolean shouldRunAsync() {
        return isMainThread();
    }

    /** Compose's layout nodes may be read only on the main thread. */
    public static boolean isSupported() {
        return isMainThread();
    }

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        execute(runnable);
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void submit(Runnable runnable) {
        post(runnable);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnMain(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, int delay) {
        getHandler().postDelayed(runnable, delay);
    }

    public static void runDelayed(Runnable runnable, int delay) {
        postDelayed(runnable, delay);
    }

    public static void submitDelayed(Runnable runnable, int delay) {
        postDelayed(runnable, delay);
    }

    public static ScheduledTask schedule(Runnable runnable, int delay) {
        ScheduledTask task = new ScheduledTask(runnable);
        getHandler().postDelayed(task, delay);
        return task;
    }

    public static void cancel(Task task) {
        if (task != null) {
            getHandler().removeCallbacks(task);
        }
    }

    public static void remove(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }
}
