/*
 * Bundles what the home screen needs and exposes it as one composable lambda for an animated
 * content scope. On each composition the lambda copies the current shipment, session and user
 * values into a TelroTraUserState and reads the login and nav flags from HomeViewModel. It then
 * renders HomeContent and afterwards sets the delivery and animating flags back to false.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import dashboard.HomeContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import telrotra.TelroTraEventState
import telrotra.TelroTraUserState
import app.raldedor.ShipmentViewModel
import app.account3.HomeViewModel

class SearchContentLambda(
    val inputState: ShipmentViewModel,
    val navigator: NavController,
    val viewModel: HomeViewModel,
    val preference: UserDataPreference,
    val onSearchSelected: (String, SnackbarDuration, String) -> Unit,
    val scope: CoroutineScope,
    val pagerState: PagerState
) {
    val content: @Composable AnimatedContentScope.(String) -> Unit = {
        val shipmentState = TelroTraUserState(inputState.shipmentState.value,
            inputState.sessionState.value,
            inputState.userState.value)
        val eventState =
            TelroTraEventState(inputState::callImsCookieApi)

        val isLoggedIn = viewModel.hasDcoTrack()
        val isNavVisible = viewModel.isNavVisible()

        HomeContent(navigator = navigator, viewModel = viewModel,
            preference = preference,
            deviceModeInputState = shipmentState,
            isAuthenticated = isLoggedIn, isUserGuidedCtaVisible = isNavVisible,
            eventHandlersState = eventState,
            onTrackingResultsHandled = onSearchSelected,
            onSearchSelected = { selection ->
                scope.launch {
                    // The tab switch with the pager state runs in a coroutine on the supplied
                    // scope, so the selection callback returns at once.
                    viewModel.selectSearchTab(selection, pagerState)
                }
            })
        viewModel.deliveryState.value = false
        viewModel.isAnimating.value = false
    }
}
