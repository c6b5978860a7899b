/*
 * Adapts a captured value and an integer hint into a single-argument function whose behaviour is
 * chosen on each call.
 */
package app.ui.lambdas

import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadResult
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus

class AttachmentLambda(
    private val extra: Any?,
    private val hint: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        // Hints 0, 1 and 2 pass the extra, cast to String, and the semantics receiver to o1.E_2.i
        // and return Unit; any other hint, such as 3, returns a copy of the AttachmentUiModel
        // input marked Uploaded, with the result's remoteUrl and no error message.
        return when (hint) {
            0 -> {
                o1.E_2.i(extra as String, input as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                o1.E_2.i(extra as String, input as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                o1.E_2.i(extra as String, input as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            else -> (input as AttachmentUiModel).copy(
                uploadStatus = AttachmentUploadStatus.Uploaded,
                remoteUrl = (extra as AttachmentUploadResult).remoteUrl,
                errorMessage = null,
            )
        }
    }
}
