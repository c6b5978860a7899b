/*
 * Stores each emitted upload batch progress in the view model's state as uploadBatch;
 * non-cancellation failures are logged and skipped.
 */
package app.claims.upload

import app.di.LogHelper
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Named collector: folds upload progress batches into UiState.uploadProgress. */
internal class ProgressCollector(private val owner: CreateClaimViewModel) :
    FlowCollector<UploadBatchProgress> {
    override suspend fun emit(value: UploadBatchProgress) {
        try {
            // The latest batch replaces the previous one, with nothing accumulated across
            // emissions.
            owner._state.update { it.copy(uploadBatch = value) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            LogHelper.logMessage("ClaimUpload observeUploadPipeline.progress emit error: ", t.message)
        }
    }
}
