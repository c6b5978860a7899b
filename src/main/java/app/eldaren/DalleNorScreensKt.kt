/*
 * These composables react to the outcome of several hold requests: delivery options, reschedule
 * charges, removal, save, reschedule save and location details. Each outcome becomes a snackbar, a
 * navigation step or a state reset. Each handler reads a dataState from its holder and passes it
 * to DataStateHandler with loading, success and error callbacks. A finished request can still
 * carry an errorCode, so success branches check that code before acting. For the sentinel
 * expiration, handleDalleNorOptions starts the charges request, handleDalleNorSubmit handles its
 * result, and both reach the options screen through navigateToDalleNorOptions, whose payload
 * buildDalleNorJson serializes.
 */
@file:JvmName("DalleNorScreensKt")

package app.eldaren

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import selrirel.async.StateHolder
import app.checkout3.ResourceState
import app.core.RedirectCheckoutEvent
import app.core.RedirectCheckoutState
import app.core.RemoveDalleNorState
import app.core.SaveObbeDorState
import app.dallenor.home.DalleNorHomeEvent
import app.dallenor.home.DalleNorHomeState
import app.dallenor.home.ObbeDorChargesData
import app.dallenor.reschedule.SaveRescheduleState
import app.dallenor.state.DalleNorOptionsState
import app.hold.DalleNorAnalytics
import app.support.ErrorMessageTables.getApiErrorMessage
import app.support.ErrorMessageTables.getErrorMessage
import app.util.StringChecks.isNotEmpty
import selrirel.CompleteGetLocationDetailsState
import kotlinx.coroutines.launch

/**
 * Handles the delivery options response. A non-empty errorCode on success, or an error state,
 * shows a failure snackbar from getErrorMessage. Its third argument is true exactly when the
 * expiration differs from the sentinel, so both failure paths pick their message the same way. The
 * error path then calls clearGetOptionsState on the event, while the success path resets dataState
 * to INITIAL itself.
 */
@Composable
fun handleDalleNorOptions(
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, status: String) -> Unit,
    holdState: DalleNorHomeState,
    dalleNorHomeEvent: DalleNorHomeEvent,
    name: String,
    phone: String,
    navController: NavController
) {
    // The context is read once here and is used by every getErrorMessage lookup in the callbacks
    // below.
    val context = LocalContext.current

    val state = holdState.dalleNorOptionsResponseState.value.dataState
    DataStateHandler(
        dataState = state,
        onLoading = { Log.d("TAGGER", "loading") },
        onSuccess = {
            when {
                // The "-1" fallback below keeps the code argument non-null. Whichever branch runs,
                // dataState is then set back to INITIAL, so the finished result is not left in the
                // success state.
                isNotEmpty(holdState.dalleNorOptionsResponseState.value.errorCode) -> {
                    showSnackBar(
                        getErrorMessage(
                            context,
                            holdState.dalleNorOptionsResponseState.value.errorCode
                                ?: "-1",
                            holdState.initialValues.expirationDate != 253370782800000L
                        ),
                        SnackbarDuration.Short,
                        "failed"
                    )
                }

                else -> {
                    // The sentinel expiration 253370782800000L selects the path: with it,
                    // reschedule charges are fetched first and navigation waits for
                    // handleDalleNorSubmit; any other value navigates straight to the options
                    // screen.
                    if (holdState.initialValues.expirationDate == 253370782800000L) {
                        // The charges result lands in obbeDorChargesDataState. buildDalleNorJson
                        // later reads vacationRescheduleCharge from that state's
                        // enrollmentResponse.
                        dalleNorHomeEvent.getObbeDorRescheduleCharges(holdState.initialValues.enrollmentAddress)
                    } else {
                        // For any non-sentinel expiration, the JSON payload is built now, so its
                        // vacationRescheduleUAPCharge comes from whatever enrollmentResponse the
                        // charges state already holds, which may be null.
                        navigateToDalleNorOptions(navController, name, phone, holdState)
                    }
                }
            }
            holdState.dalleNorOptionsResponseState.value.dataState = DataState.INITIAL
        },
        onError = {
            showSnackBar(
                getErrorMessage(
                    context,
                    holdState.dalleNorOptionsResponseState.value.errorCode ?: "-1",
                    holdState.initialValues.expirationDate != 253370782800000L
                ),
                SnackbarDuration.Short,
                "failed"
            )
            dalleNorHomeEvent.clearGetOptionsState()
        }
    )
}

/**
 * Handles the reschedule-charges response that the options handler triggers for the sentinel
 * expiration. On error the whole charges data is replaced with a fresh ObbeDorChargesData.
 */
@Composable
fun handleDalleNorSubmit(
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, status: String) -> Unit,
    name: String,
    phone: String,
    holdState: DalleNorHomeState,
    navController: NavController
) {
    val context = LocalContext.current

    // This reads the charges holder, not the options holder, so this handler only reacts once the
    // charges request started by handleDalleNorOptions has produced a state.
    val state = holdState.obbeDorChargesDataState.value.dataState
    DataStateHandler(
        dataState = state,
        onLoading = { Log.d("TAGGER", "loading") },
        onSuccess = {
            if (isNotEmpty(holdState.obbeDorChargesDataState.value.errorCode)) {
                // Unlike the options handler, messages here come from getApiErrorMessage, and a
                // null code falls back to an empty string rather than "-1".
                showSnackBar(
                    getApiErrorMessage(
                        context,
                        holdState.obbeDorChargesDataState.value.errorCode
                            ?: ""
                    ),
                    SnackbarDuration.Short,
                    "failed"
                )
            } else {
                // Navigation happens only after the charges arrive, so the payload's
                // vacationRescheduleUAPCharge is taken from this response. The holder's dataState
                // is reset to INITIAL afterwards in either branch.
                navigateToDalleNorOptions(navController, name, phone, holdState)
            }
            holdState.obbeDorChargesDataState.value.dataState = DataState.INITIAL
        },
        onError = {
            showSnackBar(
                getApiErrorMessage(
                    context,
                    holdState.obbeDorChargesDataState.value.errorCode
                        ?: ""
                ),
                SnackbarDuration.Short,
                "failed"
            )
            holdState.obbeDorChargesDataState.value =
                ObbeDorChargesData()
        }
    )
}

/**
 * Handles the reschedule removal response. On success it shows the success string and launches
 * tracking. It then hands the updated enrollments to the previous back stack entry, replaces the
 * holder with an empty RemoveDalleNorState and pops. Both outcomes end with
 * clearRemoveDalleNorState, which runs on a freshly created RedirectCheckoutEvent when the caller
 * passes none.
 */
@Composable
fun handleRescheduleResponse(
    removeDalleNorResponseState: StateHolder<RemoveDalleNorState>,
    redirectCheckoutEvent: RedirectCheckoutEvent = RedirectCheckoutEvent(),
    refreshPreferences: Boolean,
    dalleNorTealiumUtil: DalleNorAnalytics,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, status: String) -> Unit,
    navController: NavController
) {
    val context = LocalContext.current
    // The scope is remembered across recompositions and lets the tracking call run as a coroutine
    // instead of inside the success callback.
    val coroutineScope = rememberCoroutineScope()

    val state = removeDalleNorResponseState.value.dataState
    DataStateHandler(
        dataState = state,
        onLoading = { Log.d("TAGGER", "loading") },
        onSuccess = {
            when {
                // A completed removal with a non-empty errorCode is reported as a failure, and the
                // screen stays where it is.
                isNotEmpty(removeDalleNorResponseState.value.errorCode) -> {
                    showSnackBar(
                        getApiErrorMessage(
                            context,
                            removeDalleNorResponseState.value.errorCode ?: "-1"
                        ), SnackbarDuration.Short, "failed"
                    )
                }

                else -> {
                    showSnackBar(
                        stringResource(R.string.delivery_hold_reschedule_success),
                        SnackbarDuration.Short,
                        "success"
                    )
                    // RemoveSuccessTrackingLambda receives the launched coroutine's own scope
                    // through invoke(this), together with the refreshPreferences flag and the
                    // analytics object.
                    coroutineScope.launch {
                        RemoveSuccessTrackingLambda(
                            refreshPreferences,
                            dalleNorTealiumUtil
                        ).invoke(this)
                    }
                    // The result is written under "updatedPreferences" before popBackStack. After
                    // the pop, previousBackStackEntry would refer to a different entry, and the
                    // screen being returned to can read the value from its savedStateHandle.
                    if (navController.previousBackStackEntry?.savedStateHandle != null) {
                        navController.previousBackStackEntry!!.savedStateHandle.set(
                            "updatedPreferences",
                            removeDalleNorResponseState.value.response?.getEnrollmentsInfoResponse
                        )
                    }
                    // The response is read above, before the holder is replaced with a new
                    // RemoveDalleNorState.
                    removeDalleNorResponseState.value =
                        RemoveDalleNorState()
                    navController.popBackStack()
                }
            }
            redirectCheckoutEvent.clearRemoveDalleNorState()
        },
        onError = {
            showSnackBar(
                getApiErrorMessage(
                    context,
                    removeDalleNorResponseState.value.errorCode ?: "-1"
                ), SnackbarDuration.Short, "failed"
            )
            redirectCheckoutEvent.clearRemoveDalleNorState()
        }
    )
}

/**
 * Both outcomes are delegated to content builders whose returned lambdas are called right away
 * with currentComposer and 0. Their content is therefore emitted into this composition. Reset is
 * left to the clearState callback passed in, not done here.
 */
@Composable
fun saveObbeDorScreen(
    saveObbeDorState: StateHolder<SaveObbeDorState>,
    clearState: () -> Unit,
    dalleNorTealiumUtil: DalleNorAnalytics,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, status: String) -> Unit,
    navController: NavController
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val state = saveObbeDorState.value.dataState
    DataStateHandler(
        dataState = state,
        onLoading = { Log.d("TAGGER", "loading") },
        onSuccess = {
            HoldSaveResultContent(
                saveObbeDorState,
                context,
                showSnackBar,
                coroutineScope,
                dalleNorTealiumUtil,
                clearState,
                navController
            )(currentComposer, 0)
        },
        onError = {
            HoldErrorContent(
                context,
                saveObbeDorState,
                showSnackBar,
                clearState
            )(currentComposer, 0)
        }
    )
}

/**
 * Follows the same pattern as saveObbeDorScreen, but the state comes from a ResourceState and the
 * error side uses HoldErrorDialogContent. That builder takes the state before the context and
 * clearState before showSnackBar, so keep the argument order in mind when editing.
 */
@Composable
fun handleSaveReschedule(
    saveRescheduleState: ResourceState<SaveRescheduleState>,
    clearState: () -> Unit,
    dalleNorTealiumUtil: DalleNorAnalytics,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, status: String) -> Unit,
    navController: NavController
) {
    val context = LocalContext.current
    // The remembered scope is passed into HoldRescheduleResultContent, so work it launches
    // outlives the single success callback.
    val coroutineScope = rememberCoroutineScope()

    val state = saveRescheduleState.value.dataState
    DataStateHandler(
        dataState = state,
        onLoading = { Log.d("TAGGER", "loading") },
        onSuccess = {
            HoldRescheduleResultContent(
                saveRescheduleState,
                context,
                showSnackBar,
                coroutineScope,
                dalleNorTealiumUtil,
                clearState,
                navController
            )(currentComposer, 0)
        },
        onError = {
            HoldErrorDialogContent(
                saveRescheduleState,
                context,
                clearState,
                showSnackBar
            )(currentComposer, 0)
        }
    )
}

/**
 * Resolves alternate location details into redirectCheckoutState.address. Any failure, whether an
 * errorCode on success or an error state, shows a snackbar, replaces the holder with a new
 * CompleteGetLocationDetailsState and pops back.
 */
@Composable
fun handleSelriRelDetails(
    navController: NavController,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, status: String) -> Unit,
    redirectCheckoutState: RedirectCheckoutState,
    completeSubmitGetAlternateDetailsState: StateHolder<CompleteGetLocationDetailsState>
) {
    val context = LocalContext.current

    val state = completeSubmitGetAlternateDetailsState.value.dataState
    DataStateHandler(
        dataState = state,
        onLoading = { Log.d("TAGGER", "loading") },
        onSuccess = {
            when {
                // In this branch the holder is reset before popBackStack, so the screen left
                // behind keeps no stale error state.
                isNotEmpty(completeSubmitGetAlternateDetailsState.value.errorCode) -> {
                    showSnackBar(
                        getApiErrorMessage(
                            context,
                            completeSubmitGetAlternateDetailsState.value.errorCode ?: "-1"
                        ),
                        SnackbarDuration.Short,
                        "failed"
                    )
                    completeSubmitGetAlternateDetailsState.value = CompleteGetLocationDetailsState()
                    navController.popBackStack()
                }

                else -> {
                    // Only the first location detail is used. An empty list passes this null
                    // check, but getOrNull(0) then sets the address to null, while a null list
                    // leaves the address unchanged.
                    if (completeSubmitGetAlternateDetailsState.value.locationDetailsResponse?.locationDetails != null) {
                        redirectCheckoutState.address =
                            completeSubmitGetAlternateDetailsState.value.locationDetailsResponse?.locationDetails
                                ?.getOrNull(0)
                    }
                }
            }
        },
        onError = {
            (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)
            showSnackBar(
                getApiErrorMessage(
                    context,
                    completeSubmitGetAlternateDetailsState.value.errorCode ?: "-1"
                ),
                SnackbarDuration.Short,
                "failed"
            )
            completeSubmitGetAlternateDetailsState.value = CompleteGetLocationDetailsState()
            navController.popBackStack()
        }
    )
}

/**
 * The whole hold payload travels as one JSON string argument of the destination, and
 * buildDalleNorJson builds it from the current state values.
 */
fun navigateToDalleNorOptions(
    navController: NavController,
    name: String,
    phone: String,
    holdState: DalleNorHomeState
) {
    // The destination takes the payload as a single string, so every field the options screen
    // needs must already be in the holdState at this point.
    navController.navigate(
        DalleNorDestination.DalleNorOptionsScreen(
            buildDalleNorJson(name, holdState, phone)
        )
    )
}

/**
 * Serializes the hold state into the JSON string carried by the options destination. Only
 * DalleNorHomeState and DalleNorOptionsState are mapped; any other type, including null,
 * yields an empty string rather than throwing.
 */
fun buildDalleNorJson(name: String, holdState: Any?, phone: String): String {
    // jacksonObjectMapper registers the Kotlin module, and a new mapper is created on every call.
    val mapper = jacksonObjectMapper()
    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
    // Each matched branch below assigns data, and any other type has already returned "" before
    // serialization.
    var data: DalleNorData? = null
    when (holdState) {
        is DalleNorHomeState -> {
            // From the home state, the dates and epochs come from the live state values, not from
            // initialValues. The charge and delivery options are null when their response, or its
            // enrollmentResponse, is null. Name and phone come from the function arguments.
            data = DalleNorData(
                startDate = holdState.startDate.value,
                endDate = holdState.endDate.value,
                vacationRescheduleUAPCharge = (holdState.obbeDorChargesDataState.value.enrollmentResponse)?.vacationRescheduleCharge,
                deliveryOptions = (holdState.dalleNorOptionsResponseState.value.response)?.deliveryOptions,
                deliveryAddress = holdState.initialValues.enrollmentAddress,
                name = name,
                phone = phone,
                ext = holdState.initialValues.requesterExt,
                startEpoch = holdState.startEpoch.value,
                endEpoch = holdState.endEpoch.value,
                apiStartDate = holdState.apiStartDate.value,
                apiEndDate = holdState.apiEndDate.value,
                expirationDate = holdState.initialValues.expirationDate
            )
        }

        is DalleNorOptionsState -> {
            // In this branch the name and phone arguments are ignored. Every field, requester name
            // and phone included, is copied from initialValues.
            data = DalleNorData(
                startDate = holdState.initialValues.startDate,
                endDate = holdState.initialValues.endDate,
                vacationRescheduleUAPCharge = holdState.initialValues.vacationRescheduleUAPCharge,
                deliveryOptions = holdState.initialValues.dalleNorOptions,
                deliveryAddress = holdState.initialValues.enrollmentAddress,
                name = holdState.initialValues.requesterName,
                phone = holdState.initialValues.requesterPhone,
                ext = holdState.initialValues.requesterExt,
                startEpoch = holdState.initialValues.startEpoch,
                endEpoch = holdState.initialValues.endEpoch,
                apiStartDate = holdState.initialValues.apiStartDate,
                apiEndDate = holdState.initialValues.apiEndDate,
                expirationDate = holdState.initialValues.expirationDate
            )
        }

        else -> return ""
    }
    // Null fields are written as JSON null under the mapper's default settings. Serialization
    // failures surface as Jackson exceptions rather than as an empty string.
    return mapper.writeValueAsString(data)
}
