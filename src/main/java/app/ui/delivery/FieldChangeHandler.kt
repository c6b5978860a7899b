/*
 * Text-change handler for the inquiry number field of ReturnToSenderViewModel: it stores the new
 * text in the view model and clears its empty flag.
 */
package app.ui.delivery

import androidx.compose.runtime.MutableState
import app.changedelivery.ReturnToSenderViewModel

class FieldChangeHandler(
    private val `$viewModel`: ReturnToSenderViewModel,
    private val `$signatureRequired`: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        `$viewModel`.inquiryNumberState.value = newText
        // Both branches write false, so the empty flag ends up false whatever $signatureRequired
        // holds.
        if (`$signatureRequired`.value) {
            `$viewModel`.inquiryNumberEmpty.value = false
        } else {
            `$viewModel`.inquiryNumberEmpty.value = false
        }
    }
}
