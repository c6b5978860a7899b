/*
 * Serves as the callback for a claim-ineligibility navigation action. errorState is set to null on
 * every call, even when navController is null and no navigation happens.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction

class NavActionHandler(
    val errorState: MutableState<Any?>,
    val navController: androidx.navigation.NavHostController?,
    val context: Context,
    val text: String
) : Function1<ClaimIneligibilityNavAction, Unit> {

    override fun invoke(navAction: ClaimIneligibilityNavAction) {
        // Clear the state, then hand the action on when a controller is present
        errorState.value = null

        if (navController != null) {
            handleClaimIneligibilityNavigation(navAction, text, navController, context)
        }
    }
}
