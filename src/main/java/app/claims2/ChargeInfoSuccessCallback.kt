/*
 * Handles a returned charge-info request: builds a fresh ChargeBreakdownState from the response,
 * publishes it as the view model's checkoutState, then sets isEligibleState from the published
 * grand total and the requester's country. The eligibility check must come after the publish,
 * because it reads the state written just before it.
 */
package app.claims2

import app.checkout3.ChargeBreakdownState
import app.checkout3.ResourceState
import app.chargeinfo.ChargeInfoState as ChargeInfoData
import com.galberio.mobile.android.util.Resource
import delivery.change.WelviNixRequestData
import app.nav.Logger2

class ChargeInfoSuccessCallback(
    private val viewModel: WelviNixPaymentViewModel,
    private val flowType: Int,
    private val paymentInfo: WelviNixRequestData,
    private val response: Resource<ChargeInfoData>
) : () -> Unit {
    override fun invoke() {
        val chargeData = ChargeBreakdownState()
        // False when data, chargeInfo or response is null, or when success is anything but true.
        val isSuccessful = response.data?.chargeInfo?.response?.success == true
        if (isSuccessful) {
            chargeData.response = response.data?.chargeInfo?.response
            chargeData.updateDataState(response.data?.dataState)
        } else {
            // Only the unsuccessful branch records an error code, taken from the response's
            // statusCode; both branches keep the response and the data state.
            chargeData.errorCode = response.data?.chargeInfo?.response?.statusCode
            chargeData.response = response.data?.chargeInfo?.response
            chargeData.updateDataState(response.data?.dataState)
        }

        viewModel.checkoutState.value = ResourceState(chargeData)

        if (flowType == 6) {
            Logger2.log("Upgrade and Pick Up Get Delivery Charge API Success").send()
        }

        val countryCode = paymentInfo.requesterCountryCode

        // Eligible when nothing is due or the requester is in US, CA or PR
        val isFreeShipment =
            viewModel.checkoutStateRef.value.data.response?.grandTotalCharge == "0.00"
        val isSupportedCountry = countryCode == "US" || countryCode == "CA" || countryCode == "PR"
        viewModel.isEligibleState.value = isFreeShipment || isSupportedCountry

    }
}
