package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

/**
 * Pops the back stack up to the startup screen using a PopUpToAction configuration.
 */
class StartupNavLambda2 : (NavigationBuilder) -> Unit {
    override fun invoke(builder: NavigationBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, PopUpToAction(0))
    }
}
class EnterprisePickerLambda : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
    }
}
class TabLambda : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
    }
}
