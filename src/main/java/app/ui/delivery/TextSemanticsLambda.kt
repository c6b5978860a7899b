/*
 * Kinds 0 to 2 hand a stored string and the semantics receiver to o1.E_2.i. Any other kind treats
 * the stored value as an address callback and calls it only when a non-null Address arrives.
 */
package app.ui.delivery

import android.location.Address
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TextSemanticsLambda(private val value: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2 -> {
                val text = value as String
                val scope = p1 as SemanticsPropertyReceiver
                o1.E_2.i(text, scope)
            }
            else -> {
                val onLocationSelected = value as Function1<Address, Unit>
                val mapAddress = p1 as Address?
                if (mapAddress != null) {
                    onLocationSelected(mapAddress)
                }
            }
        }
    }
}
