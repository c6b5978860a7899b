/*
 * Maps each create-claim effect from the flow to a snackbar call or a navigation action;
 * collectCreateClaimEffects casts untyped arguments to the types EffectCollector needs and runs
 * its collect.
 */
package createclaim.ui

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEffect
import com.galberio.mobile.android.navigation.destination.Destination
import kotlinx.coroutines.flow.collectLatest
import androidx.navigation.navOptions
import app.preferences.ui.ClaimFlowRouteSetter

/**
 * Collects create-claim effects and drives snackbars and navigation accordingly.
 */
internal class EffectCollector(
    private val effects: kotlinx.coroutines.flow.Flow<CreateClaimEffect>,
    private val onSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val navigator: NavHostController,
) {
    /**
     * Suspends until the flow ends or the calling coroutine is cancelled; collectLatest would
     * cancel an effect still running, though every branch here returns without suspending.
     */
    suspend fun collect() {
        effects.collectLatest { effect ->
            when (effect) {
                is CreateClaimEffect.ShowSnackBar -> onSnackbar(effect.message, SnackbarDuration.Short, "createClaimSnack")
                CreateClaimEffect.NavigateBack -> navigator.popBackStack()
                CreateClaimEffect.ExitToClaimsHome -> {
                    // Pops back to the claims screen, keeping it on the stack; false means it was
                    // not on the back stack, so it is navigated to instead.
                    val popped = navigator.popBackStack(Destination.ClaimsUIScreen, inclusive = false)
                    if (!popped) {
                        navigator.navigate(
                            Destination.ClaimsUIScreen,
                            navOptions { ClaimFlowRouteSetter(1)(this) },
                        )
                    } else {
                        // Sets a flag on the claims screen's saved state after a successful pop.
                        navigator.currentBackStackEntry?.savedStateHandle?.set("refreshClaimsList", true)
                    }
                }
                is CreateClaimEffect.NavigateToStep -> Unit
            }
        }
    }
}

/** Collects the flow's one-off effects for CreateClaimScreen: snack bars and leaving the flow. */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectCreateClaimEffects(
    effects: kotlinx.coroutines.flow.Flow<*>,
    showSnackBar: Function3<*, *, *, *>,
    navigator: NavHostController,
) = EffectCollector(
    effects as kotlinx.coroutines.flow.Flow<CreateClaimEffect>,
    showSnackBar as (String, SnackbarDuration, String) -> Unit,
    navigator,
).collect()
