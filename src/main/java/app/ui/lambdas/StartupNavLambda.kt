/*
 * Chooses a navigation or semantics action by hint.
 */
package app.ui.lambdas

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.galberio.mobile.android.navigation.destination.StartUpDestination

class StartupNavLambda(private val hint: Int) :
    Function1<Any, Unit> {

    override fun invoke(nav: Any) {
        // Hint 0 pops to the startup screen with SemanticsOrPopUpAction(0) as the popUpTo block.
        // Hint 1 exposes test tags as resource ids, hint 2 only casts to FocusState, and any other
        // hint makes popUpTo inclusive.
        when (hint) {
            0 -> (nav as androidx.navigation.NavOptionsBuilder).popUpTo(StartUpDestination.StartupScreen, SemanticsOrPopUpAction(0))
            1 -> (nav as androidx.compose.ui.semantics.SemanticsPropertyReceiver).testTagsAsResourceId = true
            2 -> nav as FocusState
            else -> (nav as androidx.navigation.PopUpToBuilder).inclusive = true
        }
    }
}
