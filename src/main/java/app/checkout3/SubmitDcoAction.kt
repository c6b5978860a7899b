/*
 * Handles the result of a delivery-change submission after its request returns. On failure it
 * picks an error message, shows a failure snackbar, logs a flow error, restarts the flow trace and
 * returns. On success it shows the success snackbar and fills the shared checkout model from
 * decoded payment data and account state. It then stores that model on the back stack, ends the
 * trace, navigates to confirmation and sends analytics. Finally it launches follow-up work on the
 * passed scope and clears the submission state.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.nav.Logger2 as Dynatrace
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.json.JsonDecoder
import app.compose.slots.PaymentCardUtils
import session.UserSession
import tracing.TraceContext

suspend fun CoroutineScope.submitDcoAction(
    completeChangeDeliveryState: ResourceState<DcoSubmitState>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    successMessage: String,
    checkout: WelviNixCheckoutUserState,
    enablePaymentMobileValidationFeature: Boolean,
    navController: NavController,
    coroutineScope: CoroutineScope,
    clearCompleteSubmitChangeDeliveryState: () -> Unit,
    context: Context,
) {
    // Failure needs both checks to fail, so a "000" status code on welviNixResponse is enough for
    // success even when submitResponse is missing or unsuccessful.
    if (completeChangeDeliveryState.value.submitResponse?.response?.success != true &&
        completeChangeDeliveryState.value.welviNixResponse?.statusCode != "000"
    ) {
        var statusCode: String? = ""
        var statusMessage = completeChangeDeliveryState.value.defaultMessage.orEmpty()
        // statusMessage starts as defaultMessage and is replaced by the submit response's
        // statusMsg only when that is non-blank; statusCode keeps its initial value when neither
        // response object is present.
        completeChangeDeliveryState.value.submitResponse?.response?.let {
            statusCode = it.statusCode
            statusMessage = if (!it.statusMsg.isNullOrBlank()) {
                it.statusMsg.orEmpty()
            } else {
                completeChangeDeliveryState.value.defaultMessage.orEmpty()
            }
        }
        // This runs after the submitResponse block, so welviNixResponse's code wins when both are
        // present while the message still comes from submitResponse. Example: submit code "A" with
        // message "M" plus welviNix code "B" gives code "B" and message "M".
        completeChangeDeliveryState.value.welviNixResponse?.let {
            statusCode = it.statusCode
        }

        // Codes starting with "770" are looked up in ErrorMessageTables, and the generic string is
        // used only if that lookup yields null. Any other code shows statusMessage.
        val snackBarMessage = if (statusCode?.startsWith("770") == true) {
            statusCode?.let { code ->
                ErrorMessageTables.getApiErrorMessage(context, code)
            } ?: context.getString(R.string.generic_error_message)
        } else {
            statusMessage
        }

        showSnackBar(
            snackBarMessage,
            SnackbarDuration.Short,
            "failed"
        )

        checkout.checkoutValue.requestType.let {
            // fallbackMessage is passed only when the chosen statusCode is null, which happens
            // when a response object held a null code.
            logFlowEvent(it, statusCode ?: completeChangeDeliveryState.value.fallbackMessage, statusMessage)
        }
        trackFlowStart(checkout.checkoutValue.requestType)
        // Returns before the submission state is cleared, so the failure path neither navigates
        // nor clears.
        return
    }

    showSnackBar(
        successMessage,
        SnackbarDuration.Short,
        "success"
    )

    val paymentData = JsonDecoder.decode(checkout.checkoutValue.paymentDataJson)
    val countryCode = paymentData.countryCode
    // Every field is written before the back stack write below, so the saved model carries the
    // updated values.
    checkout.checkoutValue.run {
        // Only request types 3 and 8 take the new delivery date, and only type 4 takes the
        // formatted window; other types keep their existing values.
        if (requestType == 3 || requestType == 8) {
            this.deliveryDate = paymentData.apiFormattedNewDeliveryDate
        }
        if (requestType == 4) {
            this.selectedDeliveryWindowArg = paymentData.textFormattedDeliveryWindow
        }
        this.isPremiumUser =
            ("02" == checkout.chargeInfo
                ?.getEnrollmentOptions()
                ?.getFeeType())
        this.paymentCard =
            checkout.checkoutState.paymentStoreState.value?.getAuthorization()?.getPayment()?.getSccn()
                ?.getCardType()?.getCardTypeName() + " *" + checkout.checkoutState.paymentStoreState
                .value?.getAuthorization()?.getPayment()?.getSccn()?.getLastFourChars()
        this.paypalEmail =
            checkout.checkoutState.paymentStoreState.value?.getAuthorization()?.getPayment()?.getEmail() ?: ""
        this.accountName = checkout.userDataState.value.getAccountName() ?: ""
        this.accountNumber = checkout.userDataState.value.getAccountNumber() ?: ""
    }
    checkout.checkoutValue.premiumFlowType = PaymentCardUtils.getPremiumFlowType(
        checkout.userDataState.value,
        enablePaymentMobileValidationFeature
    )

    // Set before navigate so it lands on the entry that was current at submission, not on the
    // confirmation entry.
    navController.currentBackStackEntry?.savedStateHandle?.set("paymentCheckoutModel", checkout.checkoutValue)

    TraceContext.current()?.addEvent("DCO Submitted Successfully")
    TraceContext.current()?.end()

    navController.navigate(WelviNixDestination.PaymentConfirmationScreen)

    when (checkout.checkoutValue.requestType) {
        1 -> Dynatrace.enterAction("Pickup At UPS Location API Success").leaveAction()
        2 -> Dynatrace.enterAction("Deliver to Another Address API Success").leaveAction()
        3 -> Dynatrace.enterAction("Change Delivery Date API Success").leaveAction()
        4 -> Dynatrace.enterAction("Change Delivery Window API Success").leaveAction()
        5 -> Dynatrace.enterAction("Surepost Upgrade API Success").leaveAction()
    }

    val totalCharge =
        if (checkout.chargeInfo?.getChargeInfo()?.isNotEmpty() == true)
            checkout.chargeInfo?.getChargeInfo()
                ?.let { it.firstOrNull()?.getTotalCharge()?.toDouble() } ?: 0.0
        else 0.0

    val shipmentIdentificationNumber = checkout.checkoutValue.trackingNumber

    val dcoType = checkout.checkoutValue.changeDeliveryOptionType
    val cdoNameBefore = checkout.checkoutValue.publicLocationId
    // Pickup reports the location id, mapping an empty id to "RETAIL" and keeping a null id as
    // null. JSONObject.put with a null value removes the key, so dcoName is then absent from the
    // event.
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
        // Change-date requests report "FD" only for request type 3; type 8 with this option, for
        // example, reports an empty name.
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
    val currencyCode = checkout.chargeInfo?.getChargeInfo()?.firstOrNull()?.getChargeCurrency()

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
    // Launched on the passed scope rather than the receiver, so these coroutines are not children
    // of the calling coroutine and it does not wait for them.
    coroutineScope.launch {
        ShipperDcoUpdate(
            requestType = requestType,
            userData = userData,
            countryCode = countryCode
        )
    }

    // The premium tracker runs only for country code "US"; request types 5 through 8 are flagged
    // as bulk-rate.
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
    clearCompleteSubmitChangeDeliveryState()
}
