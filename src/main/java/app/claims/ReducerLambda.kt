/*
 * Holds four one-argument bodies picked by arity: code 0 sets the view model's loading flag, code
 * 1 passes a content description with a semantics receiver to E_2.i, code 2 reduces an IntroState
 * for a changed tracking number, and any other code configures popUpTo on navigation options.
 * Codes 0, 1 and the default return Unit, while code 2 returns the new state.
 */
package app.claims

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address2.MixedFlagCallback
import app.data.location.StartupAccountViewModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult
import o1.E_2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavController as m
// Several lambda bodies share this class; arity selects the body to run.
public class ReducerLambda(private val captured: Any?, private val arity: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                val viewModel = captured as StartupAccountViewModel
                val loading = p1 as Boolean
                viewModel.loadingState.value = loading
                Unit
            }

            1 -> {
                val contentDescription = captured as String
                val scope = p1 as SemanticsPropertyReceiver
                E_2.i(contentDescription, scope)
                Unit
            }

            2 -> {
                val event = captured as CreateClaimEvent
                val currentState = p1 as IntroState
                // The cast fails for any event other than TrackingNumberChanged; validation
                // result, error flag and package list are reset so results for the previous number
                // are not shown with the new one.
                currentState.copy(
                    trackingNumber = (event as CreateClaimEvent.TrackingNumberChanged).value,
                    trackingValidationResult = TrackingValidationResult.Idle,
                    showTrackingError = false,
                    trackingPackages = emptyList()
                )
            }

            else -> {
                val navController = captured as m
                val builder = p1 as NavOptionsBuilder
                // Pops back to the graph's start destination, read when the options are built;
                // MixedFlagCallback(1) supplies the popUpTo configuration.
                builder.popUpTo(navController.graph.startDestinationId, MixedFlagCallback(1))
                Unit
            }
        }
    }
}
