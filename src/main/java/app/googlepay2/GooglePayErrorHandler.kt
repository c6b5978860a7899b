/*
 * Acts as the failure listener of a Google Pay task, splitting failures into ones the user can
 * resolve through a system screen and ones that only mark a shared Compose state as failed; both
 * paths log under the GooglePay tag.
 */
package app.googlepay2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import app.support.Logger2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Launches the resolution intent when the failure is resolvable, otherwise sets the error state to true.
 */
class GooglePayErrorHandler(
    private val resultLiveData: MutableState<Boolean>,
    private val intentLauncher: ActivityResultLauncher<IntentSenderRequest>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // On this branch resultLiveData is not written, so it keeps its current value while the
        // resolution screen runs.
        if (exception is ResolvableApiException) {
            Logger2.error("GooglePay", "Google Pay ResolvableApiException error: ${exception.message}")
            val status = exception.status
            // The !! requires the resolvable status to carry a resolution PendingIntent; a null
            // one throws here instead of setting the error state.
            val sender = status.resolution!!.intentSender
            val intentRequest = IntentSenderRequest.Builder(sender).build()
            intentLauncher.launch(intentRequest)
        } else {
            resultLiveData.value = true
            Logger2.error("GooglePay", "Google Pay error: ${exception.message}")
        }
    }
}
