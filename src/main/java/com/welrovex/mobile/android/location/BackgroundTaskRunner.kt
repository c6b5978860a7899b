package com.welrovex.mobile.android.location

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the slow gathering of the asynchronous detail sources, one task at a time, off the main
 * thread.
 */
class BackgroundTaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "details-background").apply { isDaemon = true }
    }

    fun run(task: () -> Unit) {
        executor.execute(task)
    }
}
