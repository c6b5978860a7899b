package createclaim.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

/**
 * A function-typed class, so an instance can be handed straight to NavHost as its graph builder;
 * every route is registered from the state captured at construction.
 */
internal class CreateClaimNavGraph(
    private val documentState: NavHostController,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val claimState: CreateClaimState,
    private val uiController: ClaimEligibilityService,
    private val scrollState: ScrollState,
    private val onFieldAction: (String, SnackbarDuration, String) -> Unit,
) :
    (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        // The intro checks the tracking number's eligibility and asks the role and the issue; its
        // continue moves the flow step, which the screen's inner nav controller follows.
        graph.composable(route = stepRouteName(ClaimStep.Intro)) {
            IntroScreen(documentState, claimState.intro, onEvent)
        }
        graph.composable(route = stepRouteName(ClaimStep.DamageDetails)) { DamageDetailsStep(claimState, onEvent) }
        // The issue-details route shows the package contents screen, which also gets the
        // eligibility service and controller to navigate on its own.
        graph.composable(route = stepRouteName(ClaimStep.IssueDetails)) {
            PackageContentsStep(
                claimState,
                onEvent,
                uiController,
                documentState
            )
        }
        graph.composable(route = stepRouteName(ClaimStep.AdditionalDetails)) { AdditionalDetailsStep(claimState, onEvent) }
        // The damaged package's other location: its address form, whose save returns to the damage details.
        graph.composable(route = stepRouteName(ClaimStep.OtherAddress)) { OtherAddressRoute(documentState, claimState, onEvent)(this, it) }
        graph.composable(route = stepRouteName(ClaimStep.Confirmation)) { ClaimConfirmation(claimState, onEvent, onFieldAction) }
    }
}
