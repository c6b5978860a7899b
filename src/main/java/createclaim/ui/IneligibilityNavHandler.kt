/*
 * Handles an ineligibility action by clearing the shown ineligibility state, then delegating to
 * handleClaimIneligibilityNavigation with the stored id and context.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction

class IneligibilityNavHandler(
    val ineligibilityState: MutableState<Any?>,
    val navController: NavHostController?,
    val context: Context,
    val id: String,
) : (ClaimIneligibilityNavAction) -> Unit {
    override fun invoke(navigationAction: ClaimIneligibilityNavAction) {
        // The state is cleared even when navController is null, in which case no navigation
        // happens.
        ineligibilityState.value = null
        navController?.let { controller ->
            handleClaimIneligibilityNavigation(navigationAction, id, controller, context)
        }
    }
}
