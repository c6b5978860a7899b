/*
 * Passes the request straight to the tracking delivery WelviNix service and casts its flow to a
 * flow of WelviNix response resources. Because generic types are erased, only the raw Flow type is
 * checked at the cast, and element types are met only where a collector reads the data.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
import com.galberio.mobile.android.util.Resource
import app.tracking.delivery.WelviNixService
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixResponse
import kotlinx.coroutines.flow.Flow

class WelviNixSubmitterImpl(
    private val service: WelviNixService
) : WelviNixSubmitter {

    // The service's flow carries the app.welvinix.WelviNixState that app.tracking.delivery.WelviNixRepository emits.
    @Suppress("UNCHECKED_CAST")
    override fun submitWelviNix(
        request: WelviNixRequest
    ): Flow<Resource<WelviNixResponse>> =
        service.submitWelviNix(request) as Flow<Resource<WelviNixResponse>>
}
