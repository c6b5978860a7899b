@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider as u_2

/**
 * For type 0 to 3, value must be a String and the argument a SemanticsPropertyReceiver, returning Unit. Any other type
 * expects a LazyListMeasuredItemProvider value and an Int index, and returns that item measured.
 */
class SemanticsTagLambda2(private val value: Any?, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0, 1, 2, 3 -> { E_2.i(value as String, p1 as SemanticsPropertyReceiver); Unit }
            else -> (value as u_2).getAndMeasure(p1 as Int)
        }
}
