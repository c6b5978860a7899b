/*
 * Implements SpaRepository by forwarding each call unchanged to a SpaViewModel, so every returned
 * Flow is the one the view model builds, with no caching, mapping or error handling added here.
 */
package spa.repository

import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaInitLoadingState
import vm.SpaViewModel

class SpaRepositoryImpl(private val api: SpaViewModel) :
    SpaRepository {
    override fun getSpaConfig(): Flow<String?> {
        return api.getEnvDataStore()
    }

    override fun initSpa(
        guid: String?,
        spaInitRequest: SpaInitRequest,
    ): Flow<Resource<SpaInitLoadingState>> {
        // guid is passed on as is, even when null.
        return api.initPayment(guid, spaInitRequest)
    }

    override fun fetchPaymentSession(
        paymentSessionId: String,
    ): Flow<Resource<SpaIdentifierLoadingState>> {
        return api.identifySession(paymentSessionId)
    }
}
