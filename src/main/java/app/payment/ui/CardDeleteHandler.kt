/*
 * Does the same steps as CardDeleteCallback, but first launches WelviNixLoader on appScope without
 * waiting for it, so the coroutine may still be running after the later steps finish; onDone is
 * called last.
 */
package app.payment.ui

import android.content.Context
import app.checkout3.CheckoutState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
class CardDeleteHandler(private val appScope: CoroutineScope, private val context: Context, private val viewModel: CheckoutState, private val state: MutableState<Boolean>, private val onDone: () -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        appScope.launch(block = WelviNixLoader(viewModel, null))
        viewModel.onQuantityChanged.invoke(getPaymentTypeResId(context, p1), false)
        state.value = false
        trackPaymentOptionSelected(p1)
        onDone()
    }
}
