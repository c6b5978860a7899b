/*
 * Supplies small callbacks chosen by kind: an input-clearing text function, a semantics call and
 * an ARGB-to-Glance color wrapper.
 */
package app.ui.text

import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class CardUiFunction(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 ignores its input and always returns an empty string, so "12/2" becomes
                // "".
                val input = p1 as String
                ""
            }
            1 -> {
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.d(scope)
                Unit
            }
            else -> {
                val argb = p1 as Int
                ColorProvider(Color(argb))
            }
        }
}
