/*
 * Two composables react to delivery-change submission states through DataStateHandler, each firing
 * a one-shot LaunchedEffect on success or error. ChangeDeliveryScreen hands the success case to
 * submitDcoAction. ShipperInitiatedDcoScreen runs the same sequence inline, but it judges success
 * only by the welviNix status code and shows the raw status message. Both read context and string
 * resources during composition and pass a composition-bound scope for follow-up launches.
 * trackFlowStart and logFlowEvent map request types 1 to 5 to a flow trace and a flow error event,
 * and ignore other types.
 */
package app.checkout3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.nav.Logger2 as Dynatrace
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.json.JsonDecoder
import session.UserSession
import tracing.FlowEvents
import tracing.TraceContext

/**
 * The lambdas passed here emit no UI of their own; they only turn the submission's data state into
 * side effects and then clear that state.
 */
@Composable
fun ChangeDeliveryScreen(
    navController: NavController,
    completeChangeDeliveryState: ResourceState<DcoSubmitState>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    clearCompleteSubmitChangeDeliveryState: () -> Unit,
    enablePaymentMobileValidationFeature: Boolean,
    checkout: WelviNixCheckoutUserState
) {
    // Captured during composition because the suspend code below cannot read composition locals.
    val context = LocalContext.current
    // Bound to this composable's composition and passed on for the fire-and-forget launches in
    // submitDcoAction.
    val coroutineScope = rememberCoroutineScope()

    // The branch is chosen from the state's checkoutValue, while the success path reads the
    // responses from the same state.
    DataStateHandler(
        dataState = completeChangeDeliveryState.value.checkoutValue,
        onLoading = {
        },
        onSuccess = {
            val successMessage = stringResource(R.string.change_delivery_submitted_successfully)
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once each time this branch enters composition, and its
                // scope becomes the receiver of submitDcoAction.
                submitDcoAction(
                    completeChangeDeliveryState,
                    showSnackBar,
                    successMessage,
                    checkout,
                    enablePaymentMobileValidationFeature,
                    navController,
                    coroutineScope,
                    clearCompleteSubmitChangeDeliveryState,
                    context
                )
            }
        },
        onError = {
            LaunchedEffect(Unit) {
                // Shows defaultMessage when present, otherwise the generic error string.
                showSnackBar(
                    completeChangeDeliveryState.value.defaultMessage
                        ?: context.getString(R.string.generic_error_message),
                    SnackbarDuration.Short,
                    "failed"
                )
                // Unlike the failed-status path, no flow error is logged here; the trace is
                // restarted and the state cleared.
                trackFlowStart(checkout.checkoutValue.requestType)
                clearCompleteSubmitChangeDeliveryState()
            }
        }
    )
}

/**
 * Same flow as ChangeDeliveryScreen for shipper-initiated submissions, with the success handling
 * written inline.
 */
@Composable
fun ShipperInitiatedDcoScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    submitShipperInitiatedDCOApiState: ResourceState<ShippingState>,
    checkout: WelviNixCheckoutUserState,
    clearSubmitShipperInitiatedDCOState: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Read up front because the error effect needs it and cannot call stringResource.
    val errorMessage = stringResource(R.string.generic_error_message)

    DataStateHandler(
        dataState = submitShipperInitiatedDCOApiState.value.dataState,
        onLoading = {
        },
        onSuccess = {
            val successMessage = stringResource(R.string.change_delivery_submitted_successfully)
            LaunchedEffect(Unit) {
                // Only welviNixResponse decides success; a null response counts as failure because
                // its code is then null, not "000".
                if (submitShipperInitiatedDCOApiState.value.welviNixResponse?.statusCode != "000") {
                    // With a null response, code and message keep these initial values, so
                    // logFlowEvent below receives fallbackMessage and defaultMessage.
                    var statusCode = submitShipperInitiatedDCOApiState.value.welviNixResponse?.statusCode
                    var statusMessage = submitShipperInitiatedDCOApiState.value.defaultMessage.orEmpty()
                    submitShipperInitiatedDCOApiState.value.welviNixResponse?.let {
                        statusCode = it.statusCode
                        statusMessage = if (!it.statusMsg.isNullOrBlank()) {
                            it.statusMsg.orEmpty()
                        } else {
                            submitShipperInitiatedDCOApiState.value.defaultMessage.orEmpty()
                        }
                    }
                    // Shows statusMessage directly; unlike submitDcoAction, there is no lookup by
                    // code prefix.
                    showSnackBar(
                        statusMessage,
                        SnackbarDuration.Short,
                        "failed"
                    )
                    checkout.checkoutValue.requestType.let {
                        logFlowEvent(
                            it,
                            statusCode ?: submitShipperInitiatedDCOApiState.value.fallbackMessage,
                            statusMessage
                        )
                    }
                    trackFlowStart(checkout.checkoutValue.requestType)
                    // Exits the effect without clearing the state, so the failure path leaves it
                    // set.
                    return@LaunchedEffect
                }
                showSnackBar(
                    successMessage,
                    SnackbarDuration.Short,
                    "success"
                )
                // From here the steps match submitDcoAction's success path: fill the model, save
                // it, end the trace, navigate, record analytics, launch follow-ups and clear.
                val paymentData = JsonDecoder.decode(checkout.checkoutValue.paymentDataJson)
                val countryCode = paymentData.countryCode
                // These writes must come before the savedStateHandle write below so the stored
                // model includes them.
                checkout.checkoutValue.run {
                    if (requestType == 3 || requestType == 8) {
                        this.deliveryDate = paymentData.apiFormattedNewDeliveryDate
                    }
                    if (requestType == 4) {
                        this.selectedDeliveryWindowArg = paymentData.textFormattedDeliveryWindow
                    }
                    this.isPremiumUser =
                        ("02" == checkout.chargeInfo?.getEnrollmentOptions()?.getFeeType())
                    this.paymentCard = checkout.checkoutState.paymentStoreState.value
                        ?.getAuthorization()?.getPayment()?.getSccn()?.getCardType()
                        ?.getCardTypeName() +
                            " *" + checkout.checkoutState.paymentStoreState.value?.getAuthorization()
                        ?.getPayment()?.getSccn()?.getLastFourChars()
                    this.paypalEmail =
                        checkout.checkoutState.paymentStoreState.value?.getAuthorization()?.getPayment()
                            ?.getEmail()
                            ?: ""
                    this.accountName = checkout.userDataState.value.getAccountName() ?: ""
                    this.accountNumber = checkout.userDataState.value.getAccountNumber() ?: ""
                }
                // Stored before navigate, while this screen's entry is still current.
                navController.currentBackStackEntry?.savedStateHandle
                    ?.set("paymentCheckoutModel", checkout.checkoutValue)
                TraceContext.current()?.addEvent("DCO Submitted Successfully")
                TraceContext.current()?.end()
                navController.navigate(WelviNixDestination.PaymentConfirmationScreen)
                // Types without a branch here record no action.
                when (checkout.checkoutValue.requestType) {
                    1 -> Dynatrace.enterAction(
                        "Pickup At UPS Location API Success"
                    ).leaveAction()

                    2 -> Dynatrace.enterAction(
                        "Deliver to Another Address API Success"
                    ).leaveAction()

                    3 -> Dynatrace.enterAction(
                        "Change Delivery Date API Success"
                    ).leaveAction()

                    4 -> Dynatrace.enterAction(
                        "Change Delivery Window API Success"
                    ).leaveAction()

                    5 -> Dynatrace.enterAction(
                        "Surepost Upgrade API Success"
                    ).leaveAction()
                }
                // Gives 0.0 when the charge list is null or empty; otherwise it uses the first
                // entry's total.
                val totalCharge =
                    if (checkout.chargeInfo?.getChargeInfo()?.isNotEmpty() == true)
                        checkout.chargeInfo?.getChargeInfo()
                            ?.let { it.firstOrNull()?.getTotalCharge()?.toDouble() } ?: 0.0
                    else 0.0
                val shipmentIdentificationNumber = checkout.checkoutValue.trackingNumber
                val dcoType = checkout.checkoutValue.changeDeliveryOptionType
                val cdoNameBefore = checkout.checkoutValue.publicLocationId
                // Example: a pickup with publicLocationId "" reports "RETAIL". With null, the
                // dcoName key is dropped from the JSON because put with null removes it.
                val cdoName = when (dcoType) {
                    ChangeDeliveryOptionType.PICKUP_AT_UPS_LOCATION -> {
                        if (cdoNameBefore == null) {
                            null
                        } else if (cdoNameBefore.isEmpty()) {
                            "RETAIL"
                        } else {
                            cdoNameBefore
                        }
                    }

                    ChangeDeliveryOptionType.FUTURE_DELIVERY -> "FD"
                    ChangeDeliveryOptionType.POST_OFFICE_AUTHORIZED_SHIPPER -> "AA"
                    ChangeDeliveryOptionType.DELIVER_TO_ANOTHER_ADDRESS -> "CDW"
                    ChangeDeliveryOptionType.SUREPOST_UPGRADE -> "UGD"
                    // Type 3 gives "FD"; any other request type with this option gives an empty
                    // name.
                    ChangeDeliveryOptionType.CHANGE_DELIVERY_DATE -> {
                        if (checkout.checkoutValue.requestType == 3) {
                            "FD"
                        } else {
                            ""
                        }
                    }
                    else -> ""
                }
                val requestType = checkout.checkoutValue.requestType
                val currencyCode =
                    checkout.chargeInfo?.getChargeInfo()?.firstOrNull()?.getChargeCurrency()
                Dynatrace.sendBizEvent(
                    "com.galberio.android.funnel.dco-created",
                    JSONObject().apply {
                        put("uuid", UserSession.uuid)
                        put("eventName", "DCO Paid Created")
                        put("dcoName", cdoName)
                        put("totalCharges", totalCharge)
                        put("currencyCode", currencyCode)
                        put("shipmentIdentificationNumber", shipmentIdentificationNumber)
                    }
                )
                val userData = checkout.userDataPreferenceState.value
                // Launched on the composition scope, not the effect scope, so this effect does not
                // wait for the update.
                coroutineScope.launch {
                    ShipperDcoUpdate(
                        requestType = requestType,
                        userData = userData,
                        countryCode = countryCode
                    )
                }
                // Runs only for "US"; bulkRateRequest is true for request types 5 through 8.
                if (countryCode == "US") {
                    val isUserPremium = checkout.checkoutValue.isPremiumUser
                    val userDataPreference = checkout.userDataPreferenceState.value
                    coroutineScope.launch {
                        DcoSuccessTracker(
                            bulkRateRequest = requestType == 8 ||
                                    requestType == 7 ||
                                    requestType == 6 ||
                                    requestType == 5,
                            isUserPremium = isUserPremium,
                            userData = userDataPreference
                        )
                    }
                }
                // Reached only on success, after all the steps above have run.
                clearSubmitShipperInitiatedDCOState()
            }
        },
        onError = {
            LaunchedEffect(Unit) {
                // Shows the generic message whatever message the state holds, and no trace is
                // restarted.
                showSnackBar(
                    errorMessage,
                    SnackbarDuration.Short,
                    "failed"
                )
                clearSubmitShipperInitiatedDCOState()
            }
        }
    )
}

/**
 * Ends whatever trace is current and starts the trace for the given request type, passing the
 * ended trace's name as the second argument. The name is read before end() is called. For a type
 * outside 1 to 5, such as 8, the current trace ends and none starts.
 */
fun trackFlowStart(requestType: Int) {
    val trace = TraceContext
    val current = trace.current()
    val traceName = current?.traceName
    current?.end()
    when (requestType) {
        1 -> trace.startTrace("Flow: Pickup At UPS Location", traceName)
        2 -> trace.startTrace("Flow: Deliver to Another Address", traceName)
        3 -> trace.startTrace("Flow: Change Delivery Date", traceName)
        4 -> trace.startTrace("Flow: Change Delivery Window", traceName)
        5 -> trace.startTrace("Flow: Surepost Upgrade", traceName)
    }
}

/**
 * Sends statusCode and statusMessage to the flow event matching the request type; types other than
 * 1 to 5 log nothing.
 */
fun logFlowEvent(requestType: Int, statusCode: String?, statusMessage: String?) {
    when (requestType) {
        1 -> FlowEvents.PICKUP.logError(statusCode, statusMessage)
        2 -> FlowEvents.ANOTHER_ADDRESS.logError(statusCode, statusMessage)
        3 -> FlowEvents.CHANGE_DATE.logError(statusCode, statusMessage)
        4 -> FlowEvents.CHANGE_WINDOW.logError(statusCode, statusMessage)
        5 -> FlowEvents.SUREPOST.logError(statusCode, statusMessage)
    }
}
