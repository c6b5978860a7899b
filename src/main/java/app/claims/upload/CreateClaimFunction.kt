/*
 * Runs one of two actions chosen by kind. Kind 0 takes an IntroState and returns a copy that marks
 * the delivery photo as not loading and unavailable, sets an error string from the view model's
 * strings and clears the metadata. Any other kind takes a FocusState, passes its focus flag for
 * PIN1 to a PinRecoveryViewModel and returns Unit.
 */
package app.claims.upload

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import app.support.FieldKey
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class CreateClaimFunction(
    private val owner: ViewModel,
    private val kind: Int,
    ) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The owner and p1 must match the types cast to in the chosen branch, or the cast throws
        // ClassCastException.
        when(kind) {
            0 -> {
                val viewModel = owner as CreateClaimViewModel
                // Used when the delivery photo metadata could not be loaded
                return (p1 as IntroState).copy(
                    isDeliveryPhotoLoading = false,
                    isDeliveryPhotoAvailable = false,
                    deliveryPhotoError = viewModel.getStrings().get(2131824381),
                    photoMetadata = null,
                )
            }
            else -> {
                val viewModel = owner as PinRecoveryViewModel
                val state = p1 as FocusState
                viewModel.onTextFieldFocusChanged(FieldKey.PIN1, state.isFocused)
                return Unit
            }
        }
    }
}
