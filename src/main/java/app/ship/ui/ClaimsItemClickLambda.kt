/*
 * Adapts handleMenuItemClick to a one-argument click callback. The view model, navigation
 * controller, context, boolean flag, user preference, mutable state and callback are bound at
 * construction, and each clicked ContentModel is forwarded together with them by named arguments.
 */
package app.ship.ui

import android.content.Context
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.account3.HomeViewModel
import app.grid.ContentModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
class ClaimsItemClickLambda(
    val scope: HomeViewModel,
    val navController: NavHostController,
    val context: Context,
    val isClaimsLite: Boolean,
    val userDataPreference: UserDataPreference,
    val state: MutableState<Boolean>,
    val callback: Function1<Any?, Unit>,
) : Function1<ContentModel, Unit> {
    override fun invoke(p1: ContentModel) {
        handleMenuItemClick(
            item = p1,
            homeScreenViewModel = scope,
            navController = navController,
            context = context,
            isUpsWorldShipRatingEnabled = isClaimsLite,
            userPreference = userDataPreference,
            isScheduleAPickupClicked = state,
            onShipHistoryClicked = callback,
        )
    }
}
