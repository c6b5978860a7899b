/*
 * Handler that drops focus, collapses the promo code section and clears the entered promo code,
 * ignoring its argument.
 */
package app.shipping3

import androidx.compose.ui.focus.FocusManager
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState

class ClearInputAction(
    val focusState: FocusManager,
    val state: ReviewAndPayInitialUserState,
    val callbacks: ReviewAndPayEvent
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        focusState.clearFocus(false)
        state.updatePromoCodeExpanded(false)
        callbacks.onUpdatePromoCode("")
    }
}
