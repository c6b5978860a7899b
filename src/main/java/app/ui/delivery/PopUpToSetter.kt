/*
 * Single-argument function object whose target1 picks one of three actions: marking a navigation
 * popUpTo as inclusive, producing a new DateRangeSelectableDates, or accepting a semantics
 * receiver without changing it.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.PopUpToBuilder
import app.dates.DateRangeSelectableDates

class PopUpToSetter(
    private val target1: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (target1) {
            0 -> {
                val it = p0 as PopUpToBuilder
                // inclusive = true makes the popUpTo destination itself leave the back stack, not
                // only the entries above it.
                it.inclusive = true
                return kotlin.Unit
            }
            1 -> {
                p0 as DateRangeSelectableDates
                // The incoming dates value is only type-checked, and a fresh default instance is
                // returned.
                return DateRangeSelectableDates()
            }
        }
        // For any other target1 this cast is the only effect.
        p0 as SemanticsPropertyReceiver
        return kotlin.Unit
    }
}
