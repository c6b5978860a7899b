/*
 * An id-picked callback. Id 0 makes a popUpTo inclusive, while every other id, negatives included,
 * only casts to SemanticsPropertyReceiver or Boolean.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class PopUpToAction(private val id: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (id) {
            0 -> (p1 as PopUpToBuilder).apply { inclusive = true }
            1 -> (p1 as SemanticsPropertyReceiver)
            2 -> (p1 as Boolean)
            else -> (p1 as Boolean)
        }
    }
}
