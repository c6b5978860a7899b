package app.address

import app.address2.AddressState
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

/**
 * Two unary lambdas that take one String event.
 *
 *  * `kind = 0` — wraps an [AddressState] and forwards the text to
 *    `state.onLastNameEntered`.
 *  * any other kind — wraps a `MutableState<SavedCardModel>`, copies the
 *    model with the new text and writes it back.
 */
class CardFieldLambda(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                captured as AddressState
                // A non-String event fails the cast before the callback runs.
                captured.onLastNameEntered(p1 as String)
            }
            else -> {
                // The model is copied and reassigned rather than mutated, so the state write is
                // what lets observers recompose.
                captured as MutableState<SavedCardModel>
                captured.value = captured.value.copy(cardNumber = p1 as String)
            }
        }
    }
}
