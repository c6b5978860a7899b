/*
 * Picks one of three actions by kind. Kind 0 exposes test tags as resource ids, and any kind above
 * 1 configures navigation to pop back to HomeScreen.
 */
package app.addressbook2

import app.ui.lambdas.StartupNavLambda
import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
internal class SemanticsNavigationAction(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (this.kind) {
            0 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.testTagsAsResourceId = true
            }
            1 -> {
                argument as SemanticsPropertyReceiver
            }
            else -> {
                val builder = argument as NavOptionsBuilder
                val screen = HomeDestination.HomeScreen()
                // The pop target is a fresh HomeScreen instance, and StartupNavLambda(3) supplies
                // the pop options.
                builder.popUpTo(screen, StartupNavLambda(3))
            }
        }
    }
}
