/*
 * Used as a String callback: passes the resource id for the payment type to onQuantityChanged with
 * false, sets the shared Boolean state to false, then tracks that option.
 */
package app.payment.ui

import android.content.Context
import app.checkout3.CheckoutState
import androidx.compose.runtime.MutableState
class CardDeleteCallback(private val context: Context, private val viewModel: CheckoutState, private val state: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onQuantityChanged.invoke(getPaymentTypeResId(context, p1), false)
        state.value = false
        trackPaymentOptionSelected(p1)
    }
}
