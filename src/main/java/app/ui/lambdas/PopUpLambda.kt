package app.ui.lambdas

import app.navigation.PopUpToBuilder
import app.semantics.SemanticsScope
import kotlin.Unit

/**
 * Marks the pop-up target itself as removed from the back stack as well.
 */
class DashboardLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
/**
 * Adds no semantics properties to the node.
 */
class DashboardBottomNavLambda : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
    }
}
