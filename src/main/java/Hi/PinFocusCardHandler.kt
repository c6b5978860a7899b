/*
 * Dispatches one value to one of three view models chosen by kind. Kinds 0 and 1 report a
 * FocusState's isFocused as a focus change: PIN1 on a PinViewModel, or CONFIRM_PASSWORD on a
 * CommPrefsSearchViewModel. Any other kind hands a SavedCardModel to a PaymentCheckoutViewModel to
 * save.
 */
package Hi

import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.login.pinverification.PinViewModel
import app.editpassword.CommPrefsSearchViewModel
import app.claims2.PaymentCheckoutViewModel
import androidx.compose.ui.focus.FocusState
import app.support.FieldKey

class PinFocusCardHandler(
    private val target: ViewModel,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        // The target must be the view model type for its kind, or the cast in that branch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val focusState = value as FocusState
                val pinViewModel = this.target as PinViewModel
                pinViewModel.onTextFieldFocusChanged(FieldKey.PIN1, focusState.isFocused)
                return Unit
            }
            1 -> {
                val focusState = value as FocusState
                val pinViewModel = this.target as CommPrefsSearchViewModel
                pinViewModel.onTextFieldFocusChanged(
                    FieldKey.CONFIRM_PASSWORD,
                    focusState.isFocused
                )
                return Unit
            }
            else -> {
                val paymentcheckoutviewmodel = this.target as PaymentCheckoutViewModel
                paymentcheckoutviewmodel.saveNewCard(value as SavedCardModel)
            }
        }
    }
}
