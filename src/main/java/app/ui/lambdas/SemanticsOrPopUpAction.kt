/*
 * Runs one of two builder callbacks chosen by kind: kind 0 makes a popUpTo inclusive, kind 1 turns
 * on testTagsAsResourceId so test tags are exposed as resource ids to UI automation, and any other
 * kind ignores its argument.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.PopUpToBuilder

internal class SemanticsOrPopUpAction(
    private val kind: Int // 0 = popUpTo inclusive, 1 = semantics property, else no-op
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val popUp = arg as PopUpToBuilder
                popUp.inclusive = true
            }

            1 -> {
                val scope = arg as SemanticsPropertyReceiver
                scope.testTagsAsResourceId = true
            }

            else -> {
                // argument ignored
            }
        }
    }
}
