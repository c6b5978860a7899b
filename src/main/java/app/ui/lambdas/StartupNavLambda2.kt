/*
 * StartupNavLambda2 pops the back stack up to the startup screen, and PopUpToAction(0) configures
 * that pop. EnterprisePickerLambda accepts a semantics receiver and does nothing with it.
 * TabLambda accepts a Boolean and also does nothing.
 */
package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

class StartupNavLambda2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, PopUpToAction(0))
    }
}
class EnterprisePickerLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
    }
}
class TabLambda : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
    }
}
