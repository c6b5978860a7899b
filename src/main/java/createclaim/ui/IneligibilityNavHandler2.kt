/*
 * Acts as the callback for an action chosen on the claim ineligibility sheet. It first sends an
 * event to dismiss the sheet, then passes the action to handleClaimIneligibilityNavigation along
 * with the tracking number from the intro state, the nav controller and the context.
 */
package createclaim.ui

import androidx.navigation.NavHostController
import android.content.Context
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class IneligibilityNavHandler2(
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val introState: IntroState,
    private val navigator: NavHostController,
    private val context: Context,
) : (ClaimIneligibilityNavAction) -> Unit {

    override fun invoke(navAction: ClaimIneligibilityNavAction) {
        onEvent(CreateClaimEvent.DismissClaimIneligibilitySheet)
        handleClaimIneligibilityNavigation(
            action = navAction,
            trackingNumber = introState.trackingNumber,
            navController = navigator,
            context = context,
        )
    }
}
