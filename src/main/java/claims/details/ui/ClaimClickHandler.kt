/*
 * Handles a click on a claim in one of three ways. A claim whose source of record is not exactly
 * "CEC" only sets cecFlag. A "CEC" claim of type "Package Lost" or "Package Damaged" sends two
 * analytics events and opens the claim details screen. Any other "CEC" claim only sets
 * lostOrDamagedFlag. For example, a claim from source "ABC" sets cecFlag even if its type is
 * "Package Lost".
 */
package claims.details.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.claims4.SearchViewModel
import app.support.Logger2 as Logger
import com.galberio.mobile.android.claims.details.model.Claim
import com.galberio.mobile.android.navigation.destination.Destination

class ClaimClickHandler(
    private val cecFlag: MutableState<Boolean>,
    private val lostOrDamagedFlag: MutableState<Boolean>,
    private val userData: SearchViewModel?,
    private val navigator: NavHostController
) : (Claim) -> Unit {
    override fun invoke(claim: Claim) {
        // The claim number is joined with no separator and may be null.
        Logger.d("Claims: Clicked" + claim.claimNumber)
        // All comparisons are exact and case-sensitive.
        if (claim.claimSourceOfRecord != "CEC") {
            cecFlag.value = true
        } else if (claim.claimType == "Package Lost" || claim.claimType == "Package Damaged") {
            // Two events are sent in this order, the result click and then the details screen
            // view, each with the user data state read again.
            val event = AnalyticsEvent.E8_14_2_3_CLAIMS_SEARCH_RESULTS_CLICK_CLAIM
            val userDataPreference =
                userData?.userDataState?.value
            ClaimsEventTracker.track(event, userDataPreference)
            val nextEvent = AnalyticsEvent.E8_14_2_4_CLAIM_DETAILS_TAB_SCREEN_VIEW
            val nextUserDataPreference =
                userData?.userDataState?.value
            ClaimsEventTracker.track(nextEvent, nextUserDataPreference)
            val destination = Destination.ClaimsDetailsUIScreen(claim.claimNumber ?: "")
            // Navigation happens only on this branch. The two flags are left unchanged here.
            navigator.navigate(destination)
        } else {
            lostOrDamagedFlag.value = true
        }
    }
}
