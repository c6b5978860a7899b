/*
 * Supplies membership enrollment as a cold flow: each collection of enrollMembership's result
 * builds a new EnrollmentFlow over this use case and the request. That flow then reads the
 * repository and data store, which are public properties here for that reason.
 */
package app.membership

import app.auth2.AuthRepository
import app.service.contract.UserSessionRepository as CardPaymentScreen
import app.service.contract.MembershipEnrollmentService
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EnrollmentUseCase(
    val repository: AuthRepository,
    val dataStore: DataStoreManager
) : CardPaymentScreen(dataStore),
    MembershipEnrollmentService {

    override fun enrollMembership(request: EnrollmentsRequest): Flow<Resource<EnrollmentResponse>> =
        flow {
            // The qualified this passes the use case, not the flow builder's receiver, while the
            // plain this passes the collector.
            EnrollmentFlow(this@EnrollmentUseCase, request).collect(this)
        }
}
