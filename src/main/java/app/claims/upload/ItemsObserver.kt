/*
 * Collects the upload manager's item lists into an ItemsCollector bound to this view model. It
 * suspends until the flow ends or the coroutine is cancelled, and it logs any non-cancellation
 * error raised by the flow itself, which ends collection.
 */
package app.claims.upload

import app.di.LogHelper
import java.util.concurrent.CancellationException

/** DRIVER: mirror per-item status onto attachments + damage photos. */
internal suspend fun CreateClaimViewModel.ItemsObserver() {
    try {
        uploadManager.items.collect(ItemsCollector(this))
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        LogHelper.logMessage("ClaimUpload observeUploadPipeline.items unhandled: ", t.message)
    }
}
