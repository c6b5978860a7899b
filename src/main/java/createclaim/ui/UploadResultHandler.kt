/*
 * Finishes a pending claim upload. It passes the current upload action, the picked files and the
 * attachment state to handleUploadAction. It then hides the progress sheet and resets the action
 * to Hidden, whether the upload succeeds, fails or is cancelled.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.UploadAction
import app.support.Logger2
import app.ui.PickedFiles
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class UploadResultHandler(
    private val claimUploader: PickedFiles,
    private val attachmentState: AttachmentState,
    private val context: Context,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val progressController: SheetState,
    private val uploadActionState: MutableState<UploadAction>
) {

    suspend fun handleUploadResult() {
        try {
            val currentAction = uploadActionState.value
            handleUploadAction(uploads = claimUploader, pendingUpload = currentAction, attachmentState = attachmentState, context = context, onEvent = onEvent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d("CreateClaimIssueDetailsScreen: handleUploadResult failed: ${e.message}")
        } finally {
            // NonCancellable lets the suspending hide finish even in a cancelled coroutine.
            // Without it, hide would throw at once and the reset below would be skipped.
            withContext(NonCancellable) { progressController.hide() }
            uploadActionState.value = UploadAction.Hidden
        }
    }
}
