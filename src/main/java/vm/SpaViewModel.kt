/*
 * Declares the payment operations (starting a payment and identifying a payment session), each
 * returning a flow of resource-wrapped loading states, plus access to the environment preference.
 */
package vm

import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.UserSessionStore
import kotlinx.coroutines.flow.Flow
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaInitLoadingState

interface SpaViewModel : UserSessionStore {
    fun initPayment(
        paymentSessionId: String?,
        spaInitRequest: SpaInitRequest
    ): Flow<Resource<SpaInitLoadingState>>

    /**
     * Takes a non-null session id, unlike initPayment.
     */
    fun identifySession(paymentSessionId: String): Flow<Resource<SpaIdentifierLoadingState>>

    fun getEnvDataStore(): PreferenceStringFlow
}
