/*
 * One function object holds three lambda bodies, and `kind` picks which one runs. Both `target`
 * and `arg` are cast without checks, so a `kind` that doesn't match the object types throws
 * `ClassCastException`.
 */
package app.ui2

import androidx.compose.ui.layout.Placeable
import app.accesspoint.AccessPointEvent
import app.ui.lambdas.PopUpToLambda
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
// kind selects which of the shared lambda bodies runs.
class DispatchingLambda(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> (arg as NavOptionsBuilder).popUpTo((target as NavHostController).graph.startDestinationId, PopUpToLambda())
            // Places the target at offset (0, 0), mirrored in right-to-left layouts.
            1 -> with(arg as Placeable.PlacementScope) { (target as Placeable).placeRelative(0, 0) }
            else -> (target as AccessPointEvent).onValueChange.invoke(arg as String)
        }
    }
}
