/*
 * Contract for submitting a WelviNix request on its own, answered as a flow of Resource-wrapped
 * WelviNix responses.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixResponse
import kotlinx.coroutines.flow.Flow

interface WelviNixSubmitter {
    fun submitWelviNix(request: WelviNixRequest): Flow<Resource<WelviNixResponse>>
}
