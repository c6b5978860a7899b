/*
 * Declares a cancel operation that takes the request body, request type and tracking number and
 * returns an untyped flow.
 */
package app.welvinix

import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import kotlinx.coroutines.flow.Flow

// ----------- Interface -------------
interface CancelRequestSource {
    fun cancelWelviNix(
        cancelRequest: WelviNixRequestModel,
        requestType: String,
        trackingNumber: String
    ): Flow<*>
}
