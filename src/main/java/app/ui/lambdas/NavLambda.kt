/*
 * NavLambda pops the back stack up to the startup screen, and NavigationAction(0) configures that
 * pop. ListLambda ignores its list. AlternateUiLambda calls assertScreenState with the receiver in
 * three argument positions.
 */
package app.ui.lambdas

import claims.details.ui.assertScreenState
import androidx.navigation.NavOptionsBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

class NavLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, NavigationAction(0))
    }
}
class ListLambda : (List<*>) -> Unit {
    override fun invoke(value: List<*>) {
    }
}
class AlternateUiLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // The string literal is the parameter name "$this$semantics", with the dollar signs
        // escaped. It is passed alongside an empty string.
        assertScreenState(scope, "\$this\$semantics", scope, "", scope)
    }
}
