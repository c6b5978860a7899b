/*
 * An id-picked single-argument callback for pop-up, string and semantics blocks.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * The id picks the behaviour. Ids 2 and above all describe a SemanticsPropertyReceiver.
 */
class MiscAction(private val id: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Negative ids also reach the else branch and make the same SemanticsHelper call as id 2.
        when (id) {
            0 -> (p1 as PopUpToBuilder).apply { inclusive = true }
            // Id 1 only casts to String, so any other argument type throws ClassCastException.
            1 -> (p1 as String)
            2 -> (p1 as SemanticsPropertyReceiver).apply {
                SemanticsHelper.d(this)
            }

            else -> (p1 as SemanticsPropertyReceiver).apply {
                SemanticsHelper.d(this)
            }
        }
    }
}
