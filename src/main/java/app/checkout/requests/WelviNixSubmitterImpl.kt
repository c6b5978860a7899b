package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
import com.galberio.mobile.android.util.Resource
import app.tracking.delivery.WelviNixService
import app.checkout.responses.WelviNixResponse
import kotlinx.coroutines.flow.Flow

/**
 * Passes the delivery change request straight to the tracking delivery change service.
 */
class WelviNixSubmitterImpl(
    private val service: WelviNixService
) : WelviNixSubmitter {

    override fun submitWelviNix(
        request: WelviNixRequest
    ): Flow<Resource<WelviNixResponse>> =
        service.submitWelviNix(request)
}
