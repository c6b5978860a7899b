/*
 * Acts as a one-argument navigation callback that returns Unit. Kind 0 marks a pop-up-to as
 * inclusive, kinds 1 and 2 only cast their argument, and any other kind sets the navigation to pop
 * up to the startup screen.
 */
package app.ui2

import app.ship.ui.ClaimsActionLambda
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
// Several small callbacks share this class; kind picks the one that runs.
class StartupNavigationCallback(
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        1 -> {
            // Nothing happens beyond the cast, and an argument of another type throws
            // ClassCastException.
            value as CreateClaimEvent
            Unit
        }
        2 -> {
            value as Boolean
            Unit
        }
        else -> {
            (value as NavOptionsBuilder).popUpTo(StartUpDestination.StartupScreen) { ClaimsActionLambda(3)(this) }
            Unit
        }
    }
}
