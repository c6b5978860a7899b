/*
 * Handles card-number input for kind 0, and for other kinds fans one value out to two callbacks.
 * For kind 0, arg1 is the MutableState holding the SavedCardModel and arg2 the
 * AddEditCardUserState. An accepted string updates the model's card number and detected type and
 * clears the number error flag. For other kinds, arg1 and arg2 are each called with p1, arg1
 * first.
 */
package app.payment.card

import app.fws.order.CardTypeDetector
import app.ui.text.AddEditCardUserState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import androidx.compose.runtime.MutableState
class CardNumberInputHandler2(val kind: Int, val arg1: Any, val arg2: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val textFieldState = arg1 as MutableState<SavedCardModel>
                val saveCardModel = arg2 as AddEditCardUserState
                val newValue = p1 as String
                // Only digit-only input of at most 19 characters is taken over
                for (char in newValue) {
                    // One non-digit rejects the whole value and leaves the state as it was, so
                    // "4111 1111" with a space changes nothing. Char.isDigit accepts any Unicode
                    // digit, not only 0 to 9.
                    if (!char.isDigit()) return
                }
                // A 20-digit string passes the digit loop but fails here, so the stored number
                // stops at 19 digits.
                if (newValue.length <= 19) {
                    // The card type is detected again on every accepted value, so it follows each
                    // keystroke.
                    val detectedType = CardTypeDetector.detectCardType(newValue, null)
                    textFieldState.value = textFieldState.value.copy(
                        cardType = detectedType,
                        cardNumber = newValue,
                    )
                    // The error flag is cleared only after a value is accepted; rejected input
                    // leaves the earlier flag as it was.
                    saveCardModel.cardNumberErrorState.value = false
                }
            }
            else -> {
                (arg1 as Function1<Any?, Any?>).invoke(p1)
                (arg2 as Function1<Any?, Any?>).invoke(p1)
            }
        }
    }
}
