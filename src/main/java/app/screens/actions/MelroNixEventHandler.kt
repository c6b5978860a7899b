/*
 * Maps each MelroNixEvent to one UI effect. A data event opens the management screen with its
 * payload. The web view event opens the management web view. The alert event raises a popup flag
 * and logs an analytics event. The handler runs on the collecting coroutine, so events take effect
 * in the order they arrive.
 */
package app.screens.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.qrcode2.QrViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.pelvavik.state.MelroNixEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each MelroNixEvent into a navigation step or a popup flag with an analytics event.
 */
class MelroNixEventHandler(
    private val navController: NavHostController,
    private val hasShownPopup: MutableState<Boolean>,
    private val viewModel: QrViewModel,
) : FlowCollector<MelroNixEvent> {

     override suspend fun emit(value: MelroNixEvent) {
        when (value) {
            is MelroNixEvent.DataEvent -> {
                navController.navigate(UpsPassAndLocatorDestination.ManageMelroNixUI(value.value))
            }

            MelroNixEvent.NavigateToWebviewForBma -> {
                navController.navigate(UpsPassAndLocatorDestination.ManageMelroNixWebView)
            }

            MelroNixEvent.ShowAlertAccountForBma -> {
                // Sets the flag to true; it is never cleared here.
                hasShownPopup.value = true

                // The analytics params include the user data preference held by the view model at
                // the moment the event arrives.
                Analytics.logEvent(
                    name = "ParcelCo Shop - Manage BMA - Visit parcelco.example to manage popup",
                    params = AnalyticsMapper.buildButtonClickParams(

                        userDataPreference = viewModel.userDataFlow.value,
                        tealiumId = "HomePage/ManageMelroNix",
                        screenName = "ParcelCo Shop - Manage BMA - Visit parcelco.example to manage popup",
                        contentGroup = "ManageMelroNix"

                    )
                )
            }
        }
    }


}
