/*
 * Kind 0 passes a semantics receiver to SemanticsHelper.d, kind 1 only checks that p1 is a
 * Context, and other kinds build a FontWeight.
 */
package app.ui.delivery

import android.content.Context
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontWeight

/**
 * Return value depends on kind: Unit for kinds 0 and 1, a FontWeight otherwise.
 */
class SemanticsMarkerLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // For other kinds p1 must be an Int that FontWeight accepts (1 to 1000); for example, 700
        // gives bold.
        when (kind) {
            0 -> {
                SemanticsHelper.d(p1 as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                p1 as Context
                return Unit
            }
            else -> return FontWeight(p1 as Int)
        }
    }
}
