/*
 * An id-picked callback. Id 0 passes a SemanticsPropertyReceiver to SemanticsHelper.d, and any
 * other id only casts its argument to ProfileScreenState.
 */
package app.ui.lambdas

import app.profile.ProfileScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsAction(private val id: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (id) {
            0 -> (p1 as SemanticsPropertyReceiver).apply {
                SemanticsHelper.d(this)
            }

            else -> (p1 as ProfileScreenState)
        }
    }
}
