/*
 * Declares the SPA data source: a stream of the config value, plus payment initialisation and
 * payment session lookup, each returned as a Flow.
 */
package spa.repository

import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaInitLoadingState

interface SpaRepository {
    fun getSpaConfig(): Flow<String?>

    /**
     * guid may be null, and each result comes wrapped in Resource.
     */
    fun initSpa(
        guid: String?,
        spaInitRequest: SpaInitRequest,
    ): Flow<Resource<SpaInitLoadingState>>

    fun fetchPaymentSession(
        paymentSessionId: String,
    ): Flow<Resource<SpaIdentifierLoadingState>>
}
