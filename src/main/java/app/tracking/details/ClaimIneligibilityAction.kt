/*
 * Handles a ClaimIneligibilityNavAction by clearing the view model's claimIneligibilityState and
 * then forwarding the action, tracking number, NavHostController and context to
 * ClaimIneligibilityNavigator.navigate.
 */
package app.tracking.details

import android.content.Context
import app.tracking.dco.TrackingDetailsViewModel
import claims.ClaimIneligibilityNavigator
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction

class ClaimIneligibilityAction(
    val viewModel: TrackingDetailsViewModel,
    val trackingNumber: String,
    val navController: androidx.navigation.NavHostController,
    val context: Context
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val action = p1 as ClaimIneligibilityNavAction
        // The state is cleared before navigating, so it is already null even if navigate throws.
        viewModel.claimIneligibilityState.value = null
        ClaimIneligibilityNavigator.navigate(action, trackingNumber, navController, context)
        return Unit
    }
}
