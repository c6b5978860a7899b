/*
 * Drives the alternate location screens from request state holders. Each screen passes its
 * holder's state to DataStateHandler.Render. When an error code is present, the success and error
 * branches show an API error snackbar, clear state through the event callbacks and pop the back
 * stack. On a successful details request, updateAddressFields relabels and formats the preferred
 * and secondary addresses into the form state. checkDeliveryOptions also treats an empty details
 * list as a failure. DeliveryOptionsSection instead hands both outcomes to SelriRelSaveContent and
 * SelriRelErrorContent.
 */
@file:JvmName("SelriRelComposables")

package selrirel.ui

import selrirel.SelriRelDetailsEvent
import selrirel.SelriRelDetailsState
import selrirel.CompleteGetLocationDetailsState
import selrirel.CompleteGetLocationsState
import selrirel.async.StateHolder
import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeState
import selrirel.form.UpdateDeliveryOptionsCompleteState
import android.annotation.SuppressLint
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.screen.compose.DataStateHandler
import app.support.AppUtils
import app.support.ErrorMessageTables
import app.util.StringChecks
import resources.StringResources
import tracing.TraceContext
import com.galberio.mobile.android.R

/**
 * Runs during composition after a successful details request. The error code is still checked
 * first, so a success state that carries an error code shows the API message, clears the details
 * state and leaves the screen without touching the addresses. The lint suppression covers reading
 * the holder's value directly inside composition.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun updateAddressFields(
    formState: SelriRelHomeState,
    screenActions: SelriRelHomeEvent,
    navController: NavHostController,
    completeSubmitGetAlternateDetailsState: StateHolder<CompleteGetLocationDetailsState>,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit
) {
    val context = LocalContext.current

    // Both addresses are read once here. The null checks below use these snapshots, while the
    // relabeling reads the form state properties again.
    val formatAddressCallback = screenActions.formatAddressCallback
    val addressPreferredLocationAddress = formState.preferredLocationAddress
    val addressSecondaryLocationAddress = formState.secondaryLocationAddress
    if (StringChecks.hasValue(
            completeSubmitGetAlternateDetailsState.value.errorCode
        )
    ) {
        showSnackBar(
            ErrorMessageTables.getApiErrorMessage(
                context,
                completeSubmitGetAlternateDetailsState.value.errorCode.toString()
            ),
            SnackbarDuration.Short,
            "failed"
        )
        screenActions.clearLocationDetailsStateCallback()
        // The details state is cleared before popping, so the error code is not left in the holder
        // once the screen is gone.
        navController.popBackStack()
    } else {
        if (addressPreferredLocationAddress != null) {
            // locationType is replaced in place on the address object, and a null type is passed
            // to getDayLabel as an empty string.
            formState.preferredLocationAddress?.let { item ->
                item.locationType =
                    getDayLabel(item.locationType ?: "")
            }
            // Formatting runs after the relabeling, so when the snapshot and the property are the
            // same object, the formatted text sees the new label.
            formState.formattedPreferredLocationAddress =
                formatAddressCallback.invoke(addressPreferredLocationAddress, context)
        }
        // This is handled apart from the preferred address, so either, both or neither may be
        // updated.
        if (addressSecondaryLocationAddress != null) {
            formState.secondaryLocationAddress?.let { item ->
                item.locationType = getDayLabel(item.locationType ?: "")
            }
            formState.formattedSecondaryLocationAddress =
                formatAddressCallback.invoke(addressSecondaryLocationAddress, context)
        }

    }
}


/**
 * Runs after a successful details request. The branches are ordered: an error code is handled
 * before the empty-list check, so when both hold, only the API error snackbar shows. When neither
 * holds, nothing happens and the screen stays.
 */
@Composable
fun checkDeliveryOptions(
    state: SelriRelDetailsState,
    detailsEvent: SelriRelDetailsEvent,
    navController: NavHostController,
    completeSubmitGetAlternateDetailsState: StateHolder<CompleteGetLocationDetailsState>,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit
) {
    // Both clearing callbacks are taken once here so that each failure branch can reset both
    // request states.
    val clearGetLocationDetailsState = detailsEvent.clearGetLocationDetailsState
    val clearGetLocationsState = detailsEvent.clearGetLocationsState
    val context = LocalContext.current
    when {
        StringChecks.hasValue(completeSubmitGetAlternateDetailsState.value.errorCode) -> {
            showSnackBar(
                ErrorMessageTables.getApiErrorMessage(
                    context,
                    completeSubmitGetAlternateDetailsState.value.errorCode.toString()
                ),
                SnackbarDuration.Short,
                "failed"
            )
            // Both the locations and the details states are cleared before the pop, not just the
            // details one.
            clearGetLocationsState()
            clearGetLocationDetailsState()
            navController.popBackStack()
        }

        // This is reached only without an error code. An empty list is treated like a failure and
        // shows a fixed message instead of an API error.
        state.locationDetailsList.isEmpty() -> {
            showSnackBar(
                StringResources.getString(R.string.text_adl_entry_no_records_detail_exception),
                SnackbarDuration.Short,
                "failed"
            )
            clearGetLocationsState()
            clearGetLocationDetailsState()
            navController.popBackStack()
        }

    }
}


/**
 * Screen for the alternate location details. Loading shows
 * LocationScreenLambdas.holdRedirectContent, and success hands off to updateAddressFields, which
 * can still pop on an error code.
 */
@Composable
fun SelriRelScreen(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    formState: SelriRelHomeState,
    screenActions: SelriRelHomeEvent,
    completeSubmitGetAlternateDetailsState: StateHolder<CompleteGetLocationDetailsState>
) {
    val context = LocalContext.current

    // onError logs first, then shows the message, then clears the details state, and pops last.
    DataStateHandler.Render(
        dataState = completeSubmitGetAlternateDetailsState.value.state,
        onLoading = LocationScreenLambdas.holdRedirectContent,
        onSuccess = {
            updateAddressFields(
                formState,
                screenActions,
                navController,
                completeSubmitGetAlternateDetailsState,
                showSnackBar
            )
        },
        onError = {
            AppUtils.LogFlypieErrorCallback(context)
            showSnackBar(
                ErrorMessageTables.getApiErrorMessage(
                    context,
                    completeSubmitGetAlternateDetailsState.value.errorCode.toString()
                ),
                SnackbarDuration.Short,
                "failed"
            )
            screenActions.clearLocationDetailsStateCallback()
            navController.popBackStack()
        }
    )
}

/**
 * Screen for the delivery options. Success goes to checkDeliveryOptions, which clears both request
 * states on failure. The error branch here leaves the locations state as it is.
 */
@Composable
fun DeliveryOptionsScreen(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    state: SelriRelDetailsState,
    detailsEvent: SelriRelDetailsEvent,
    completeSubmitGetAlternateDetailsState: StateHolder<CompleteGetLocationDetailsState>
) {
    val context = LocalContext.current

    // Same flow as the alternate location screen; this global error branch clears the details
    // state before popping.
    DataStateHandler.Render(
        dataState = completeSubmitGetAlternateDetailsState.value.state,
        onLoading = LocationScreenLambdas.adlListContent,
        onSuccess = {
            checkDeliveryOptions(
                state,
                detailsEvent,
                navController,
                completeSubmitGetAlternateDetailsState,
                showSnackBar
            )
        },
        onError = {
            AppUtils.LogFlypieErrorCallback(context)
            showSnackBar(
                ErrorMessageTables.getApiErrorMessage(
                    context,
                    completeSubmitGetAlternateDetailsState.value.errorCode.toString()
                ),
                SnackbarDuration.Short,
                "failed"
            )
            detailsEvent.clearGetLocationDetailsState()
            navController.popBackStack()
        }
    )

}

/**
 * Tracks the locations request. A success that carries an error code clears the locations state
 * and pops. A success without one only records the result on the current trace.
 */
@Composable
fun LocationsLookupSection(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    completeSubmitGetLocationsState: StateHolder<CompleteGetLocationsState>,
    events: SelriRelDetailsEvent
) {

    val context = LocalContext.current

    DataStateHandler.Render(
        dataState = completeSubmitGetLocationsState.value.state,
        onLoading = LocationScreenLambdas.adlEntryContent,
        onSuccess = {
            when {
                // The error code is checked inside onSuccess, because a success state can still
                // carry one.
                StringChecks.hasValue(
                    completeSubmitGetLocationsState.value.errorCode
                ) -> {
                    showSnackBar(
                        ErrorMessageTables.getApiErrorMessage(
                            context,
                            completeSubmitGetLocationsState.value.errorCode.toString()
                        ),
                        SnackbarDuration.Short,
                        "failed"
                    )
                    events.clearGetLocationsState()
                    navController.popBackStack()
                }

                else -> {
                    // TraceContext.current() is looked up separately for each call, and when it
                    // returns null, that call is skipped.
                    TraceContext.current()?.log("Get Alternate Locations API Success")
                    TraceContext.current()?.finish()
                }
            }
        },
        onError = {
            AppUtils.LogFlypieErrorCallback(context)
            showSnackBar(
                ErrorMessageTables.getApiErrorMessage(
                    context,
                    completeSubmitGetLocationsState.value.errorCode.toString()
                ),
                SnackbarDuration.Short,
                "failed"
            )
            events.clearGetLocationsState()
            navController.popBackStack()
        }
    )
}


/**
 * Tracks the save request. Every call that omits formState gets a new SelriRelHomeState.
 */
@Composable
fun DeliveryOptionsSection(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    updateDeliveryOptionsState: StateHolder<UpdateDeliveryOptionsCompleteState>,
    formState: SelriRelHomeState = SelriRelHomeState(),
    screenActions: SelriRelHomeEvent
) {

    val context = LocalContext.current
    // The scope is kept across recompositions and cancelled when this composable leaves
    // composition. It is handed to SelriRelSaveContent.
    val coroutineScope = rememberCoroutineScope()

    // Each branch builds a new SelriRelSaveContent or SelriRelErrorContent each time it composes
    // and invokes it at once, so any state they need must come from the passed holders and
    // callbacks.
    DataStateHandler.Render(
        dataState = updateDeliveryOptionsState.value.state,
        onLoading = LocationScreenLambdas.holdLocationContent,
        onSuccess = { SelriRelSaveContent(
            updateDeliveryOptionsState,
            context,
            showSnackBar,
            screenActions,
            coroutineScope,
            formState,
            navController
        )() },
        onError = { SelriRelErrorContent(
            context,
            updateDeliveryOptionsState,
            showSnackBar,
            screenActions
        )() }
    )
}
