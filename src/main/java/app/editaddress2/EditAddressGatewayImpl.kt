/*
 * Implements the address-editing gateway by passing each request, null included, straight to the
 * enrollments service. It returns that service's flow unchanged and adds no mapping, caching or
 * error handling of its own.
 */
package app.editaddress2

import app.service.contract.EnrollmentsService
import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class EditAddressGatewayImpl(
    val repository: EnrollmentsService
) : EditAddressGateway {
    override fun fetchEditAddress(request: EnrollmentsRequest?): Flow<Resource<EditAddressData>> {

        // Whatever the service's flow emits is what callers collect, so any change to loading or
        // error states belongs in fetchEnrollments, not here.
        return repository.fetchEnrollments(request)
    }

}
