package createclaim.ui

import androidx.compose.foundation.ScrollState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.claims.repository.ClaimEligibilityService
import app.support.Logger2 as Logger
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

/**
 * A function-typed class, so an instance can be handed straight to NavHost as its graph builder;
 * every route is registered from the state captured at construction.
 */
internal class CreateClaimNavGraph(
    private val navController: NavHostController,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val claimState: CreateClaimState,
    private val claimViewModel: ClaimEligibilityService,
    private val scrollState: ScrollState,
    private val onSubmitResult: (String, String?, Boolean) -> Unit,
) :
    (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        graph.composable(route = stepRouteName(ClaimStep.Intro)) {
            // Confirms eligibility before advancing the step, so the step change sees the
            // confirmed reason before navigation happens.
            val navigate = {
                onEvent(CreateClaimEvent.EligibilityReasonConfirmed)
                onEvent(CreateClaimEvent.Next)
                Logger.debug(Logger.TAG.CLAIMS, "Get Started button is clicked")
                navController.navigate(CreateClaimSteps.ClaimInProgress.value)
            }
            StartClaimFlow(
                isLoggedIn = claimState.isLoggedInFlow,
                isEligible = claimState.isEligible,
                isLoading = claimState.isLoading,
                onGetStarted = navigate
            )
        }
        graph.composable(route = stepRouteName(ClaimStep.DamageDetails)) { DamageDetailsStep(claimState, onEvent) }
        graph.composable(route = stepRouteName(ClaimStep.PhotoSubmissionTerms)) { PhotoSubmissionTerms(onEvent) }
        // The issue-details route shows the package contents screen, which also gets the
        // eligibility service and controller to navigate on its own.
        graph.composable(route = stepRouteName(ClaimStep.IssueDetails)) {
            PackageContentsStep(
                claimState,
                onEvent,
                claimViewModel,
                navController
            )
        }
        graph.composable(route = stepRouteName(ClaimStep.AdditionalDetails)) { AdditionalDetailsStep(claimState, onEvent) }
        graph.composable(route = stepRouteName(ClaimStep.ContactInfo)) { ContactInformation(navController, claimState, onEvent) }
        // The notifications route renders the name and phone editor.
        graph.composable(route = stepRouteName(ClaimStep.Notifications)) { EditNameAndPhone(claimState, onEvent) }
        graph.composable(route = stepRouteName(ClaimStep.ContactAddress)) { EditNameAndAddress(navController, claimState, onEvent) }
        graph.composable(route = stepRouteName(ClaimStep.OtherAddress)) { OtherAddressStep(navController, claimState, onEvent) }
        // Review shares the outer scroll state, so its scroll position is kept by the owner rather
        // than reset per entry.
        graph.composable(route = stepRouteName(ClaimStep.Review)) { DamagedItemsReview(claimState, onEvent, scrollState, claimViewModel, navController) }
        graph.composable(route = stepRouteName(ClaimStep.Confirmation)) { ClaimConfirmation(claimState, onEvent, onSubmitResult, navController) }
    }
}
