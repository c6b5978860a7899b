/*
 * Selection handler for a return reason option. It launches ReturnReasonTrackingJob on the
 * captured coroutine scope and then, without waiting for the job, clears the signature
 * requirement. It copies the option's description and code into the view model's inquiry and
 * reference number states and clears inquiryNumberEmpty.
 */
package app.ui.delivery

import androidx.compose.runtime.MutableState
import app.changedelivery.ReturnToSenderViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackingReasonUpdater(
    private val `$this_launchOnIo`: CoroutineScope,
    private val `$signatureRequired`: MutableState<Boolean>,
    private val `$viewModel`: ReturnToSenderViewModel,
    private val `$selectedOption`: Options,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        `$this_launchOnIo`.launch(
            block = ReturnReasonTrackingJob(
                `$selectedOption`,
                `$viewModel`
            )
        )
        // launch returns at once, so these writes run while the job may still be pending.
        `$signatureRequired`.value = false
        `$viewModel`.inquiryNumberState.value = `$selectedOption`.description
        `$viewModel`.referenceNumberState.value = `$selectedOption`.code
        // $signatureRequired was just set to false, so the else branch runs, and both branches
        // write false.
        if (`$signatureRequired`.value) {
            `$viewModel`.inquiryNumberEmpty.value = false
        } else {
            `$viewModel`.inquiryNumberEmpty.value = false
        }
    }
}
