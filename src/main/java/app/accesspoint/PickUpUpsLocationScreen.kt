/*
 * Renders the pickup location lookup and shows a loading dialog while it loads. A successful
 * response fills the base state's operating hours and location model. Status "900" and every error
 * code show a snackbar, clear the pickup state and pop back. Other failed responses only show
 * their message.
 */
package app.accesspoint

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.screen.compose.DataStateHandler
import app.support.ErrorMessageTables

@Composable
internal fun PickUpUpsLocationScreen(
    pickUpUpsLocationState: StateHolder<PickUpUpsLocationState>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    baseState: PickUpAtUPSLocationBaseState,
    accessPointEvent: AccessPointEvent,
    navController: NavController
) {
    // These are read here in composable scope because the LaunchedEffect coroutine below cannot
    // read composition locals or resources.
    val context = LocalContext.current
    val title = stringResource(R.string.change_preference)
    DataStateHandler.Render(
        dataState = pickUpUpsLocationState.value.dataState,
        onLoading = ComposableSingletons.composableLambda,
        {
            // Compared with true because success is nullable, so a missing response or flag falls
            // through to the status checks.
            if (pickUpUpsLocationState.value.pickUpUpsLocationResponse?.response?.success == true) {
                // The hours come from the model held before the replacement below; swapping these
                // steps would format the new model's days instead.
                baseState.operatingHours =
                    accessPointEvent.locationHoursFormatter(
                        baseState.accessPointState.locationModel?.daysOfOperation, context
                    )
                baseState.accessPointState.locationModel = accessPointEvent.initialLocationProvider()
            } else if (pickUpUpsLocationState.value.pickUpUpsLocationResponse?.response?.statusCode == "900") {
                showSnackBar(
                    title, SnackbarDuration.Short, "failed"
                )
                accessPointEvent.onClearPickUpAtUpsLocation()
                navController.popBackStack()
            } else {
                // A null message prints as the text "null", and this branch leaves the screen
                // open.
                showSnackBar(
                    pickUpUpsLocationState.value.pickUpUpsLocationResponse?.response?.statusMsg.toString(), SnackbarDuration.Short, "failed"
                )
            }
        },
        {
            // Keyed on Unit, this runs once per entry into composition, so errorCode is read only
            // at launch.
            LaunchedEffect(Unit) {
                val errorCode = pickUpUpsLocationState.value.errorCode

                // A null code shows nothing and stays on the screen.
                errorCode?.let {
                    when {
                        it == "580" -> {
                            showSnackBar(
                                title, SnackbarDuration.Short, "failed"
                            )
                            accessPointEvent.onClearPickUpAtUpsLocation()
                            navController.popBackStack()
                        }

                        else -> {
                            // Codes other than "580" take their text from the error table.
                            showSnackBar(
                                ErrorMessageTables.getApiErrorMessage(
                                    context, it
                                ), SnackbarDuration.Short, "failed"
                            )
                            accessPointEvent.onClearPickUpAtUpsLocation()
                            navController.popBackStack()
                        }
                    }
                }
            }
        }
    )
}
