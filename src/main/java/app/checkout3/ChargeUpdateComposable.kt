/*
 * Applies a completed payment-store result to the checkout form and passes it to the delivery
 * callback for the form's payment type. When the pending charge has both data and a store
 * response, invoke launches DropLocationScreen, copies the result into
 * formState.paymentStoreState, clears the pending data, derives the charge amount and fires at
 * most one callback.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import app.dallenor.reschedule.ReschedulePaymentUserState
import pellarel.PellaRelState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spa.payment.SpaPaymentData

internal class ChargeUpdateComposable(
    private val chargeState: ResourceState<PaymentStoreResponseState>,
    private val scope: CoroutineScope,
    private val userPreference: UserDataPreference,
    private val formState: CheckoutState,
    private val dateRepository: ReschedulePaymentUserState,
    private val formData: PaymentCheckoutInitialValue,
    private val callbacks: DeliveryCallbacks,
    private val paymentState: PellaRelState,
) {
    @Composable
    operator fun invoke() {
        // Only proceed with pending data and a payment store response
        if (chargeState.data.data != null && chargeState.data.paymentStoreResponse != null) {
            // launch returns without waiting, so DropLocationScreen may run after the state
            // changes and callback below.
            scope.launch {
                DropLocationScreen(
                    chargeState,
                    userPreference,
                    formState,
                )
            }
            val apiDate = dateRepository.apiDate.value
            // Set payment store state and clear the pending data
            formState.paymentStoreState.data = chargeState.data
            // With data.data null the guard above fails on later invocations until new pending
            // data arrives, so one result fires its callback only once.
            chargeState.data.data = null
            // Calculate charge from ChargeInfo
            val chargeAmount =
                formState.chargeInfo
                    ?.chargeInfo
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { formState.chargeInfo?.chargeInfo?.firstOrNull() }
                    ?.totalCharge
                    ?.toDouble()
                    ?: 0.0
            // Call appropriate callback based on payment type
            when (formData.paymentType) {
                // Every branch passes null and, where accepted, SpaPaymentData(0), except types 2
                // and 7. A paymentType with no branch fires no callback even though the data was
                // already cleared.
                1 -> {
                    callbacks.onPickupUPSLocationRequested(
                        formData,
                        chargeState.data.paymentStoreResponse ?: PaymentStoreResponse(),
                        null,
                        chargeAmount,
                        SpaPaymentData(0),
                    )
                }
                // Types 2 and 7 share one callback, which gets the SPA flag and the SPA GUID (the
                // stored authorization's GUID without an SPA payment).
                2, 7 -> {
                    // This reads formState.paymentStoreState, which was set to chargeState.data
                    // above, so that assignment must stay before this branch for authGuid to come
                    // from the current response.
                    val authGuid = formState.paymentStoreState.data.paymentStoreResponse?.authorization?.paymentGUID
                    val spaGuid = paymentState.spaIdentifierState.data.spaIdentifierResponse?.paymentGUID
                    // Example: with isSpaPayment true the spaIdentifier GUID is sent with
                    // spaPaymentExists true; with it false the authorization GUID is sent. A null
                    // GUID on the chosen side becomes an empty pAcctId.
                    val isSpaPayment = paymentState.isSpaPayment.value
                    callbacks.onDeliverToAnotherAddressRequested(
                        formData.trackingNumber,
                        formData,
                        chargeState.data.paymentStoreResponse ?: PaymentStoreResponse(),
                        null,
                        chargeAmount,
                        SpaPaymentData(pAcctId = (if (isSpaPayment) spaGuid else authGuid).orEmpty(), spaPaymentExists = isSpaPayment),
                    )
                }
                3, 8 -> {
                    // The response comes before formData here, the reverse of branches 2, 4, 5 and
                    // 6, and formData.paymentType is passed too, so the callee gets 3 or 8
                    // directly.
                    callbacks.onChangeDeliveryDateRequested(
                        formData.trackingNumber,
                        chargeState.data.paymentStoreResponse ?: PaymentStoreResponse(),
                        formData,
                        null,
                        chargeAmount,
                        formData.paymentType,
                        SpaPaymentData(0),
                    )
                }
                4 -> {
                    // Branches 4, 5 and 6 share the order trackingNumber, formData, response,
                    // null, amount and pass no SpaPaymentData.
                    callbacks.onChangeDeliveryWindow(
                        formData.trackingNumber,
                        formData,
                        chargeState.data.paymentStoreResponse ?: PaymentStoreResponse(),
                        null,
                        chargeAmount,
                    )
                }
                5 -> {
                    callbacks.onSurepostUpgradeRequested(
                        formData.trackingNumber,
                        formData,
                        chargeState.data.paymentStoreResponse ?: PaymentStoreResponse(),
                        null,
                        chargeAmount,
                    )
                }
                6 -> {
                    callbacks.onUpgradePickupAtUPSLocation(
                        formData.trackingNumber,
                        formData,
                        chargeState.data.paymentStoreResponse ?: PaymentStoreResponse(),
                        null,
                        chargeAmount,
                    )
                }
            }
        }
    }
}
