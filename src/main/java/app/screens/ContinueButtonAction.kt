/*
 * Creates the click handler for the Continue button on the change-delivery-date screen. Each click
 * starts click tracking, then validates a snapshot of the form. Only when validation passes does
 * it record tracking, serialise a request payload to JSON and navigate to the payment checkout
 * destination. A failed validation stops after the tracking launch and does not navigate.
 */
package app.screens

import tracking.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.delivery.ChangeDeliveryDateEvent
import app.delivery.ChangeDeliveryDateInitialValue
import app.delivery.ChangeDeliveryDateState
import app.events.tracking.EventTrackingHelper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import enrollment.model.PreferredDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import delivery.change.WelviNixRequestData

/**
 * Returns a lambda rather than acting directly, so the MutableState values are read at click time,
 * not when the handler is built.
 */
fun ContinueButtonAction(
    scope: CoroutineScope,
    validator: ChangeDeliveryDateEvent,
    state: ChangeDeliveryDateState,
    changeRequesterName: MutableState<String>,
    changeRequesterPhoneNumber: MutableState<String>,
    changeRequesterEmailAddress: MutableState<String>,
    changeRequesterCountryCode: MutableState<String>,
    selectedPreferredDate: MutableState<String>,
    originalPreferredDate: MutableState<String>,
    userDataPreference: UserDataPreference,
    availableDates: ArrayList<PreferredDate>,
    navController: NavController
): () -> Unit = {
        scope.launch {
            // This is launched and not awaited, so it fires on every click, valid or not, and may
            // finish after navigation has begun.
            trackChangeDeliveryDateEvent(state, userDataPreference)
        }
        if (validator.validateInputs(
                ChangeDeliveryDateInitialValue(
                    estimatedDeliveryDate = state.initialValue.estimatedDeliveryDate,
                    dateList = state.initialValue.dateList,
                    changeRequesterName = changeRequesterName.value,
                    changeRequesterPhoneNumber = changeRequesterPhoneNumber.value,
                    changeRequesterEmailAddress = changeRequesterEmailAddress.value,
                    changeRequesterCountryCode = changeRequesterCountryCode.value,
                    preferredDate = selectedPreferredDate.value,
                    trackingNumber = state.initialValue.trackingNumber,
                    originalDate = originalPreferredDate.value,
                    countryCode = state.initialValue.countryCode,
                )
            )) {
            AnalyticsTracker.TrackerHolder.getInstance()?.trackAction("Continue Button Clicked")
            // Gathers the requester fields and both date forms into the payload that the checkout
            // destination gets as a JSON string.
            val data = WelviNixRequestData(
                changeRequesterName = changeRequesterName.value,
                changeRequesterPhoneNumber = changeRequesterPhoneNumber.value,
                changeRequesterEmailAddress = changeRequesterEmailAddress.value,
                changeRequesterCountryCode = changeRequesterCountryCode.value,
                originZip = state.initialValue.countryCode,
                preferredDate = selectedPreferredDate.value,
                originalDate = originalPreferredDate.value,
                estimatedDeliveryDate = state.initialValue.estimatedDeliveryDate,
            )
            EventTrackingHelper.trackWelviNixStart(
                trackingNumber = state.initialValue.trackingNumber,
                packageStatus = state.initialValue.packageStatusCode,
                userId = userDataPreference.getUserName(),
                featureName = state.initialValue.featureName,
                preferredDate = availableDates.firstOrNull { it.parsedDate == selectedPreferredDate.value }?.originalDate,
                flowName = "WelviNix_Start",
                responseCode = "200",
                guid = userDataPreference.getUuid(),
            )


            // Jackson serialises the data object, and the result is passed on as a plain string
            // navigation argument.
            val dataJson = jacksonObjectMapper().writeValueAsString(data)
            navController.navigate(
                WelviNixDestination.WelviNixPaymentCheckoutUI(
                    trackingnumber = state.initialValue.trackingNumber,
                    requestPayloadData = dataJson,
                    interceptcoption = if (state.initialValue.interceptOption == "FD") 3 else 8,
                    packageStatus = state.initialValue.packageStatusCode,
                    featureName = state.initialValue.featureName,
                    analyticsCountryCode = state.initialValue.countryCode,
                    changeDeliveryType = state.initialValue.changeDeliveryType,
                    chgDelReasonCode = state.specialInstructions.value
                ),

            )
        }
    }
