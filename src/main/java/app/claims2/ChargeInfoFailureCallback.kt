/*
 * Handles a failed charge-info request: copies the response's message, data state and error code
 * into a fresh ChargeBreakdownState, publishes it as the view model's checkoutState, and logs the
 * failure when flowType is 6.
 */
package app.claims2

import app.checkout3.ChargeBreakdownState
import app.checkout3.ResourceState
import app.support.Logger2 as AppLogger
import app.chargeinfo.ChargeInfoState as ChargeInfoData
import com.galberio.mobile.android.util.Resource

class ChargeInfoFailureCallback(
    private val flowType: Int,
    private val response: Resource<ChargeInfoData>,
    private val viewModel: WelviNixPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        val chargeData = ChargeBreakdownState()
        chargeData.message = response.data?.message
        chargeData.updateDataState(response.data?.dataState)
        chargeData.errorCode = response.errorCode
        viewModel.checkoutState.value = ResourceState(chargeData)

        // The logged detail falls back to FAILED when the message is null or empty.
        if (flowType == 6) {
            AppLogger.log(
                "Upgrade and Pick Up Get Delivery Charge API Failure-",
                chargeData.message.orEmpty().ifEmpty { "failed".uppercase() }
            )
        }

    }
}
