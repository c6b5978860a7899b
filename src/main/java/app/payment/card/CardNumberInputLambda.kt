package app.payment.card

import app.ui.text.AddEditCardUserState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

/**
 * Expiration date input handler: ignores input with non-digits, filters the rest and,
 * if at most 4 characters remain, stores it with its month and year parts and resets the error state.
 */
class CardNumberInputLambda(
    val cardState: androidx.compose.runtime.MutableState<SavedCardModel>,
    val userState: AddEditCardUserState
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val text = p1
        // An empty string passes this check, so it clears the stored date and month and year
        // parts.
        val allDigitsValue = text.all { Character.isDigit(it) }
        if (allDigitsValue) {
            val filteredExpiration = userState.preventInvalidExpirationDateEntry(text)
            // Filtered text longer than four characters is dropped, and the previous date stays.
            if (filteredExpiration.length <= 4) {
                val cardModel = cardState.value as SavedCardModel
                // Example: filtered "1225" gives p0(2, it) and q0(2, it), taken as the month and
                // year parts.
                cardState.value = cardModel.copy (
                    expiryDate = filteredExpiration,
                    expiryMonth = filteredExpiration.take(2),
                    expiryYear = filteredExpiration.takeLast(2))
                // The error is reset to false only when input is accepted; rejected input leaves
                // it as it was.
                userState.expirationErrorState.value = Pair(false, R.string.cardNoEncryptError)
            }
        }
    }
}
