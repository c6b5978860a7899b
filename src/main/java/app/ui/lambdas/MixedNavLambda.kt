/*
 * MixedNavLambda pops the back stack up to the startup screen, and CountryAction(0) configures
 * that pop. PackageTypeLambda and ErrorLambda ignore their input, including every entry of the
 * errors map. MixedNavLambda2 passes the semantics receiver to SemanticsHelper.d.
 */
package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import java.util.HashMap
import kotlin.Unit

class MixedNavLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val nav = StartUpDestination.StartupScreen
        // A new CountryAction is created on each invocation, with the same constant argument every
        // time.
        builder.popUpTo(nav, CountryAction(0))
    }
}
class PackageTypeLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
    }
}
class ErrorLambda : (HashMap<String?, String?>) -> Unit {
    override fun invoke(errors: HashMap<String?, String?>) {
    }
}
class MixedNavLambda2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.d(scope)
    }
}
