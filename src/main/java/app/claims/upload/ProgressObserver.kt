/*
 * Collects the upload manager's progress into a ProgressCollector until the flow ends or the
 * coroutine is cancelled, logging non-cancellation flow errors, which end collection.
 */
package app.claims.upload

import app.di.LogHelper
import java.util.concurrent.CancellationException

/** DRIVER: observe upload progress -> UploadProgress in state. */
internal suspend fun CreateClaimViewModel.ProgressObserver() {
    try {
        uploadManager.progress.collect(ProgressCollector(this))
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        LogHelper.logMessage("ClaimUpload observeUploadPipeline.progress unhandled: ", t.message)
    }
}
