/*
 * Runs one of three actions chosen by kind. Kinds 0 and 1 both pass a String payload and a
 * semantics receiver to the same call. Any other kind treats the payload as a
 * PremiumUpgradeViewModel and resets its pricing state.
 */
package app.ship.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.premium.upgrade.PremiumUpgradeViewModel

class ActionLambda(
    private val payload: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(semantics: Any?) {
        when (kind) {
            0 -> {
                o1.E_2.i(
                    payload as String,
                    semantics as SemanticsPropertyReceiver,
                )
            }
            1 -> {
                o1.E_2.i(
                    payload as String,
                    semantics as SemanticsPropertyReceiver,
                )
            }
            else -> {
                val viewModel = payload as PremiumUpgradeViewModel
                val currentCharge = semantics as MutableState<String>
                viewModel.initialPriceSourceState.value = ""
                viewModel._paymentErrorState.value = ""
                // The price is restored from the fallback before it is copied, so the caller's
                // MutableState ends up holding the fallback price.
                viewModel.priceState.value = viewModel.fallbackPriceState.value
                currentCharge.value = viewModel.priceState.value
            }
        }
    }
}
