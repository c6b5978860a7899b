/*
 * Runs one of two no-argument actions chosen by kind. Each is a one-shot guarded by a flag: it
 * fires only while the flag is true and then clears the flag, so repeated calls do nothing until
 * the flag is set again.
 */
package app.pass

import androidx.compose.runtime.MutableState
import app.account3.HomeViewModel
import app.home.trackFromMeScreenView
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController
class ClearFlagAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The Ref.BooleanRef is shared, so clearing it is seen by every holder of the same
                // ref.
                val flag = (first as Ref.BooleanRef)
                val navController = (second as NavHostController)
                if (flag.element) {
                    CheckoutData.resetCheckout(navController)
                    flag.element = false
                }
                return;
            }
            else -> {
                val visible = (first as MutableState)
                val viewModel = (second as HomeViewModel)
                if (((visible.value) as Boolean)) {
                    visible.value = false
                    trackFromMeScreenView(viewModel)
                }
                return;
            }
        }
    }
}
