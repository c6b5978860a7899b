/*
 * A function object that can be passed wherever a (ClaimIneligibilityNavAction) -> Unit is
 * expected. On each call it resets the held navigation state to null and then forwards the action,
 * along with the fixed claim number, navigator and context, to handleClaimIneligibilityNavigation.
 */
package claims.details.ui

import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction
import createclaim.ui.handleClaimIneligibilityNavigation

class ClaimIneligibilityHandler(
    val navState: MutableState<ClaimIneligibilityNavAction?>,
    val navigator: NavHostController,
    val context: Context,
    val claimNumber: String,
) : Function1<ClaimIneligibilityNavAction, Unit> {
    override fun invoke(navAction: ClaimIneligibilityNavAction) {
        navState.value = null
        handleClaimIneligibilityNavigation(
            navAction,
            claimNumber,
            navigator,
            context,
        )
    }
}
