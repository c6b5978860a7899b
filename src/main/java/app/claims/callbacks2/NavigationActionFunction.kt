/*
 * Runs one of three callbacks chosen by kind: an address-line-2 string for an
 * EditAddressViewModel, a call to assertScreenState with a captured text and a semantics receiver,
 * or a back-stack pop to the id of the navigation graph using PopUpToInclusiveLambda2. Each branch
 * returns Unit.
 */
package app.claims.callbacks2

import claims.details.ui.assertScreenState
import app.address.edit.EditAddressViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.login.ui3.PopUpToInclusiveLambda as PopUpToInclusiveLambda2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Several callbacks share this class; kind selects which one runs.
class NavigationActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateAddressLine2Input(p1 as String)
                return Unit
            }

            1 -> {
                val text = target as String
                val scope = p1 as SemanticsPropertyReceiver
                // The same receiver fills three argument slots, with the literal and the captured
                // text between them.
                assertScreenState(scope, "\$this\$semantics", scope, text, scope)
                return Unit
            }

            else -> {
                val navController = target as NavHostController
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(navController.graph.id, PopUpToInclusiveLambda2())
                return Unit
            }
        }
    }
}
