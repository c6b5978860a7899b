/*
 * Declares the single operation that cancels a request and returns a flow of its results.
 */
package app.welvinix

import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import kotlinx.coroutines.flow.Flow

interface CancelRequestFlow {
    fun cancelWelviNix(
        cancelRequest: WelviNixRequestModel, requestType: String, trackingNumber: String
    ): Flow<*>
}
