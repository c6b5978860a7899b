/*
 * A function object whose behavior depends on an integer mode. Modes 0 and 1 pass a string and a
 * semantics receiver to `SemanticsHelper.i`, and any other mode passes a callback and a
 * `PromoCard` to `onCardItemClicked`.
 */
package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
import com.galberio.mobile.android.util.adobetarget.PromoCard
import com.galberio.mobile.android.util.adobetarget.onCardItemClicked

internal class PromoSemanticsLambda(
    private val value: Any,
    private val mode: Int
) : Function1<Any?, Any?> {
    @Override
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                // The casts throw `ClassCastException` if `value` is not a String or `input` is of
                // the wrong type.
                SemanticsHelper.i(value as String, input as SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                // Prefixes a literal dollar sign: "5.00" becomes "$5.00".
                SemanticsHelper.i("$${value as String}", input as SemanticsPropertyReceiver)
                Unit
            }
            else -> onCardItemClicked(value as () -> Unit, input as PromoCard)
        }
    }
}
