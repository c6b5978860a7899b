/*
 * Suspends until a ListenableFuture completes and returns its value, linking coroutine
 * cancellation to stopping the worker and cancelling the future.
 */
package work.runtime

import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import androidx.work.DirectExecutor.INSTANCE
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.work.Logger

val TAG = Logger.tagWithPrefix("WorkerWrapper")

/**
 * A future that is already done is read at once. Otherwise the coroutine suspends on a listener
 * that runs on a direct executor.
 */
suspend fun ListenableFuture<Any?>.awaitFuture(workerWrapper: ListenableWorker): Any? {
    try {
        if (isDone) {
            // Keep waiting through interrupts and restore the interrupt flag once done.
            var interrupted = false
            while (true) {
                try {
                    val result = get()
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    return result
                } catch (e: InterruptedException) {
                    interrupted = true
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
            }
        }
    } catch (e: ExecutionException) {
        // An ExecutionException from get() is unwrapped so that the caller sees its cause.
        throw e.cause!!
    }
    return suspendCancellableCoroutine { cont: CancellableContinuation<Any?> ->
        addListener(AlertRepository(this@awaitFuture, cont), INSTANCE)
        // Only a WorkerStoppedException passes a stop reason to the worker. Any other cause just
        // cancels the future.
        cont.invokeOnCancellation { cause ->
            if (cause is WorkerStoppedException) {
                val r = cause.reason
                // Only records the reason while the worker still holds -256, so the first recorded
                // reason is kept.
                workerWrapper.stop(r)
            }
            // cancel(false) cancels the future without interrupting a task that is already
            // running.
            cancel(false)
        }
    }
}
