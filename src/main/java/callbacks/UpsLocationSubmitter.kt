/*
 * Builds a request to divert a shipment to a pickup location and runs it in the view model's
 * scope. The location fields, tracking number and will-call code come from the checkout value,
 * while contact details come from its JSON-encoded request data. When the code marks a will-call
 * and there is a charge, the current charge breakdown is read from the view model's checkout state
 * and copied into the request. The finished request, the checkout value and the decoded data all
 * go to SubmitDeliverToUpsLocationAction.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import coroutines.CoroutineLauncher
import app.checkout3.ChargeBreakdownState
import app.checkout3.PaymentCheckoutInitialValue
import app.checkout3.ResourceState
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.data.model.ChargeInfoRequest
import com.galberio.mobile.android.payment.checkout.data.model.RequesterContactInfoRequest
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.payment.checkout.data.model.UpsLocationRequest
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import welvinix.AccountSelectionNavigator
import app.claims2.WelviNixPaymentViewModel
import app.claims2.SubmitDeliverToUpsLocationAction
import app.json.JsonDecoder
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import spa.payment.SpaPaymentData

class UpsLocationSubmitter(
    val viewModel: WelviNixPaymentViewModel
) : Function5<PaymentCheckoutInitialValue, PaymentStoreResponse, Payment?, Double, SpaPaymentData, Unit> {
    override fun invoke(
        p1: PaymentCheckoutInitialValue,
        p2: PaymentStoreResponse,
        p3: Payment?,
        p4: Double,
        p5: SpaPaymentData
    ) {
            val checkoutData = p1
            val paymentStoreResponse = p2
            val paymentData = p3
            val totalAmount = p4
            val spaPaymentData = p5

            val requestData = JsonDecoder.fromJson(
                checkoutData.welviNixRequestData
            )

            // Build UpsLocationRequest
            val upsLocationRequest = UpsLocationRequest(
                checkoutData.locationId,
                false,
                false,
                checkoutData.storeName,
                false,
                false,
                false,
                false
            )

            // Build service code from the will-call code
            val willCallInfo = checkoutData.willCallEligible ?: ""
            // A null willCallEligible is replaced before the lookup, and the name of the returned
            // value becomes the service code sent with the request.
            val serviceCode = AccountSelectionNavigator.fromCode(willCallInfo).name

            // Build RequesterContactInfoRequest
            val requesterContactInfoRequest = RequesterContactInfoRequest(
                requestData.requesterName,
                false,
                requestData.requesterTelephoneExt,
                requestData.requesterTelephone,
                requestData.requesterEmail
            )

            // Build payment container if charge > 0
            val paymentContainer = if (totalAmount > 0.0) {
                WelviNixPaymentViewModel.buildPaymentRequestWithResult(paymentStoreResponse, paymentData, spaPaymentData)
            } else {
                null
            }

            // Build the PIN payload from the session
            val pinPayload = buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString)

            // Check charge info for willcall
            val trackingNumber = checkoutData.trackingNumber
            // willCallEligible is read again here without the fallback above, so a null value
            // simply fails both comparisons.
            val willCall = checkoutData.willCallEligible
            // Only the exact codes "WC" and "SDWC" count as will-call; null or any other code does
            // not.
            val isWillCall = (willCall == "WC" || willCall == "SDWC")

            // Charges are copied only when both conditions hold. "SDWC" with 5.0 yields a
            // one-element list, while "WC" with 0.0, or any non-will-call code, yields null.
            val chargesPresent = if (isWillCall && totalAmount > 0.0) {
                // This path reads the view model's current checkout state rather than an argument.
                // It requires that state to hold a ResourceState whose data is a
                // ChargeBreakdownState; otherwise the casts throw.
                val getChargeInfoResponse = (viewModel.checkoutStateRef.value as ResourceState<*>).data
                val chargeInfoList = (getChargeInfoResponse as ChargeBreakdownState).response
                // Only the first charge entry is used. A null response, a null chargeInfo or an
                // empty list all give null here.
                val resolvedChargeInfo = chargeInfoList?.chargeInfo?.let { it.firstOrNull() }
                // Even with no resolved entry, the list still holds one ChargeInfoRequest. Its
                // nullable fields are null, and its five flags fall back to false through the
                // elvis defaults.
                arrayListOf(
                    ChargeInfoRequest(
                        brilevikCharge = resolvedChargeInfo?.brilevikCharge,
                        interceptCharge = resolvedChargeInfo?.interceptCharge,
                        transportationCharge = resolvedChargeInfo?.transportationCharge,
                        totalCharge = resolvedChargeInfo?.totalCharge,
                        chargeCurrency = resolvedChargeInfo?.chargeCurrency,
                        estDeliveryDate = resolvedChargeInfo?.estDeliveryDate,
                        residentialIndicator = resolvedChargeInfo?.residentialIndicator,
                        additionalHandlingIndicator = resolvedChargeInfo?.additionalHandlingIndicator,
                        downgradeServiceCode = resolvedChargeInfo?.downgradeServiceCode,
                        oversizeCode = resolvedChargeInfo?.oversizeCode,
                        serviceCode = resolvedChargeInfo?.serviceCode,
                        serviceDesc = resolvedChargeInfo?.serviceDesc,
                        packageWeight = resolvedChargeInfo?.packageWeight,
                        packageWeightUOM = resolvedChargeInfo?.packageWeightUOM,
                        packagingType = resolvedChargeInfo?.packagingType,
                        trackingNumber = resolvedChargeInfo?.trackingNumber,
                        shipperName = resolvedChargeInfo?.shipperName,
                        displayShipperPaidInterceptCharges = resolvedChargeInfo?.displayShipperPaidInterceptCharges ?: false,
                        shipperPaidInterceptCharges = resolvedChargeInfo?.shipperPaidInterceptCharges ?: false,
                        shipperPaidTransportationCharges = resolvedChargeInfo?.shipperPaidTransportationCharges ?: false,
                        displayShipperPaidTransportationCharges = resolvedChargeInfo?.displayShipperPaidTransportationCharges ?: false,
                        chargesPaidByThirdPartyShipper = resolvedChargeInfo?.chargesPaidByThirdPartyShipper ?: false,
                        taxes = resolvedChargeInfo?.taxes,
                        totalTax = resolvedChargeInfo?.totalTax,
                        preTaxTotalCharge = resolvedChargeInfo?.preTaxTotalCharge,
                        taxDisclaimerIndicator = resolvedChargeInfo?.taxDisclaimerIndicator
                    )
                )
            } else {
                null
            }

            // Build SubmitDeliverToUPSLocationRequest
            val request = SubmitDeliverToUPSLocationRequest(
                upsLocationRequest,
                paymentContainer,
                serviceCode,
                false,
                trackingNumber,
                pinPayload,
                false,
                requesterContactInfoRequest,
                chargesPresent
            )

            // This uses the plain coroutine launch rather than CoroutineLauncher. invoke returns
            // once the coroutine has started, and execute runs inside it.
            viewModel.viewModelScope.launch { SubmitDeliverToUpsLocationAction(viewModel, request, checkoutData, requestData).execute() }
    }
}
