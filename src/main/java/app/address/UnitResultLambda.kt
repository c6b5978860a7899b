/*
 * Callback chosen by variant. With 1, the semantics receiver is passed to E_2.d. With 0 and any
 * other value, the argument is cast to NavOptionsBuilder or Int respectively and the call returns,
 * throwing ClassCastException on a mismatch.
 */
package app.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import o1.E_2

class UnitResultLambda(val variant: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any): Unit {
        val input = obj
        when (variant) {
            0 -> {
                input as NavOptionsBuilder
                return Unit
            }
            1 -> {
                E_2.d(input as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                (input as Int)
                return Unit
            }
        }
    }
}
