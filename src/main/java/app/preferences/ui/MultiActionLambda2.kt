/*
 * Each variant expects a different argument type, and every branch casts its argument, so passing
 * the wrong type for the chosen variant throws ClassCastException.
 */
package app.preferences.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse

// Runs one of several small lambda bodies, selected by variant.
class MultiActionLambda2(
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            1 -> {
                (p1 as FocusProperties).canFocus = true
                Unit
            }
            2 -> {
                p1 as GooglePayPaymentResponse
                Unit
            }
            3 -> {
                p1 as NavOptionsBuilder
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Array<String>
                // Any variant outside 0 to 3, including a negative one, returns false instead of
                // Unit.
                false
            }
        }
    }
}
