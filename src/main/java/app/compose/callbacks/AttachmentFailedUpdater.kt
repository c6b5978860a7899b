/*
 * One callback class with two roles chosen by kind: kind 0 passes a string and a semantics
 * receiver to SemanticsHelper.i and returns Unit, while any other kind copies an AttachmentUiModel
 * into the Failed upload state, carrying the throwable's message.
 */
package app.compose.callbacks

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import java.io.Serializable

class AttachmentFailedUpdater(
    val kind: Int,
    val error: Serializable,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        // The error field must match kind: a String for 0 and a Throwable otherwise, or the cast
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                SemanticsHelper.i(error as String, obj as SemanticsPropertyReceiver)
                Unit
            }
            else -> (obj as AttachmentUiModel).copy(
                uploadStatus = AttachmentUploadStatus.Failed,
                errorMessage = (error as Throwable).localizedMessage,
            )
        }
    }
}
