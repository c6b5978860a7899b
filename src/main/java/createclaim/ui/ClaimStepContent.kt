/*
 * Renders the body of the claim screen as a NavHost driven by photoState that starts at the Intro
 * step route. Its graph is built from the document controller, event handler, state and callbacks.
 * A back handler is always enabled: in compact layout it swallows back presses with an empty
 * callback, and otherwise it sends them to a PaymentRescheduleAction built from onEvent.
 */
package createclaim.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

import androidx.compose.material3.SnackbarDuration
import app.claims.ui.PaymentRescheduleAction
import app.claims.repository.ClaimEligibilityService
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

internal class ClaimStepContent(
    private val photoState: NavHostController,
    private val documentState: NavHostController,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val claimState: CreateClaimState,
    private val uiController: ClaimEligibilityService,
    private val scrollState: ScrollState,
    private val onFieldAction: (String, SnackbarDuration, String) -> Unit,
    private val isCompactLayout: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Intro is always the start destination, whatever step claimState currently holds.
        val stepRouteName = stepRouteName(ClaimStep.Intro)
        // innerPadding is applied after the chained modifier, so the host is laid out inside the
        // scaffold's padding.
        val modifier = Modifier.then(V0_2.c).padding(innerPadding)
        // The graph is rebuilt only when one of these keys changes; photoState is passed to NavHost
        // directly and is not a key.
        val function =
            remember(
                documentState,
                onEvent,
                claimState,
                uiController,
                scrollState,
                onFieldAction,
            ) {
                CreateClaimNavGraph(
                    documentState = documentState,
                    onEvent = onEvent,
                    claimState = claimState,
                    uiController = uiController,
                    scrollState = scrollState,
                    onFieldAction = onFieldAction,
                )
            }
        NavHost(
            photoState,
            stepRouteName,
            modifier,
            builder = function,
        )
        if (isCompactLayout) {
            // Because enabled is true, the empty callback consumes every back press and the user
            // cannot leave this way.
            BackHandler(
                true,
                remember { EmptyCallback() },
            )
        } else {
            // The action is remembered per onEvent, so a new handler gets a fresh callback.
            BackHandler(
                true,
                remember(onEvent) { PaymentRescheduleAction(onEvent, 1) } as () -> Unit,
            )
        }
    }
}
