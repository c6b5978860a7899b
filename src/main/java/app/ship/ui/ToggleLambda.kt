/*
 * Chooses its behavior by variant and casts the ViewModel to match, so each variant needs the
 * right ViewModel type.
 */
package app.ship.ui

import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.flags.PhoneAlertViewModel

/**
 * Variant 0 passes the new identical-package count to the [EntryFieldViewModel]; the other
 * variant updates the prompt and error flags of the [PhoneAlertViewModel].
 */
class ToggleLambda(
    private val viewModel: ViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val entryFieldViewModel = viewModel as EntryFieldViewModel
                // The value must be a String; any other type throws ClassCastException.
                entryFieldViewModel.updateTotalIdenticalPackageCount(value as String)
            }

            else -> {
                val alertViewModel = viewModel as PhoneAlertViewModel
                // When toggled on, only the prompt is hidden. Otherwise the error is cleared, the
                // prompt is shown and submitting is reset.
                if (alertViewModel.isToggledOn.value) {
                    alertViewModel.isPromptShown.value = false
                } else {
                    alertViewModel.isErrorShown.value = false
                    alertViewModel.isPromptShown.value = true
                    alertViewModel.isSubmitting.value = false
                }
            }
        }
    }
}
