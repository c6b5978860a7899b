package com.facebook.react.devsupport

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job

/**
 * The coroutine library's job helpers under the name and letters that the compiled-form callers
 * use: [e] is the context's job, [c] cancels a job, [d] throws if the context's job is no longer
 * active.
 */
object f_2 {
    @JvmStatic
    fun e(context: CoroutineContext): Job = context.job

    @JvmStatic
    fun c(job: Job) = job.cancel()

    @JvmStatic
    fun d(context: CoroutineContext) = context.ensureActive()
}
