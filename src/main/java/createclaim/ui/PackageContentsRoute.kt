/*
 * Supplies a navigation destination body for the package contents step. After validating its
 * invocation arguments, it reads the package contents, attachments, intro fields, review-return
 * flag and busy flag from the captured claim state. It then passes these, together with the event
 * callback, the eligibility service and the nav controller, to the claim form.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import app.claims.repository.ClaimEligibilityService

class PackageContentsRoute(val state: CreateClaimState, val onEvent: (CreateClaimEvent) -> Unit, val navigator: ClaimEligibilityService, val navController: androidx.navigation.NavHostController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
        val packageContents = state.packageContents
        val attachments = state.attachments
        val trackingNumber = state.intro.trackingNumber
        val issueType = state.intro.issueType
        val requesterRole = state.intro.requesterRole
        val claimsLiteEligibilityResponse = state.intro.claimsLiteEligibilityResponse
        val returnToReviewAfterEdit = state.returnToReviewAfterEdit
        val busy = state.isBusy
        // Arguments are passed by position, with a fixed 0 between navigator and the eligibility
        // response. The form sees only what the captured state holds at the time of this invoke.
        PackageContentsScreen.ClaimForm(packageContents, attachments, onEvent, trackingNumber, issueType, requesterRole, navigator, 0, claimsLiteEligibilityResponse, returnToReviewAfterEdit, busy, navController, composer, 0, 128)
    }
}
