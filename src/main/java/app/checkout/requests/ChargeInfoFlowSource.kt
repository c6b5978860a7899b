/*
 * Contract that turns a charge info request plus a tracking number into a flow of payment init
 * data.
 */
package app.checkout.requests

import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import app.checkout.responses.PaymentInitData
import kotlinx.coroutines.flow.Flow

interface ChargeInfoFlowSource {
    fun getChargeInfo(request: GetChargeInfoRequest, trackingNumber: String): Flow<PaymentInitData>
}
