/*
 * Runs as a WorkManager coroutine worker that reads an API path and an event payload from its
 * input data and passes both to the injected handle, collecting the returned flow. The upload runs
 * in an async job on its own IO scope, and doWork waits for that job before returning the result
 * field. That field starts as success and becomes failure when either input is missing or empty.
 */
package com.galberio.mobile.android.eventcollection.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.ensureActive

import eventtracking.WorkerEventCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

import app.support.AppConfig
import app.support.Logger2 as Logger
import app.wrap.Handle

class C360EventWorker(
    context: Context,
    params: WorkerParameters,
    private val c360EventUseCase: Handle
) : CoroutineWorker(context, params) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Read only after job.await(), so its value reflects whatever the job assigned; it stays
     * Success if nothing changes it.
     */
    var result: ListenableWorker.Result = ListenableWorker.Result.Success()
    override suspend fun doWork(): ListenableWorker.Result {
        // A worker that is already stopped asks WorkManager to retry instead of running the
        // upload.
        if (isStopped) {
            Logger.d("Worker already stopped for : ${id.toString()}")
            return ListenableWorker.Result.Retry()
        }
        // Throws CancellationException here if the calling coroutine was cancelled, before any job
        // is started.
        kotlin.coroutines.coroutineContext.ensureActive()
        // The job belongs to the SupervisorJob scope, not to doWork's coroutine, so cancelling
        // doWork cancels only the await, not this job.
        val job = scope.async {
            inputData.getString("C360_API_URL").takeIf { !it.isNullOrEmpty() }?.let { apiUrl ->
                inputData.getString("C360_EVENT_DATA").takeIf { !it.isNullOrEmpty() }?.let { data ->
                    Logger.d("C360EventWorker API: ${AppConfig.baseUrl}$apiUrl " +
                            "Event : $data ")
                    // The collector gets this worker and sets result from the upload's outcome.
                    c360EventUseCase.invoke(apiUrl, data)
                        .collect(WorkerEventCollector<Any>(this@C360EventWorker))
                }
            } ?: let {
                // Missing API URL or event data
                result = ListenableWorker.Result.Failure()
            }
        }
        // Waiting here ensures result holds its final value before it is returned.
        job.await()
        return result
    }
}
