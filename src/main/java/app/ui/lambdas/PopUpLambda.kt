/*
 * DashboardLambda makes a pop-up-to include the target destination itself.
 * DashboardBottomNavLambda receives a semantics receiver and sets nothing on it.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

class DashboardLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
class DashboardBottomNavLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
    }
}
