/*
 * Declares the one operation for address editing: an optional enrollments request goes in, and a
 * flow of resource-wrapped address-editing data comes out.
 */
package app.editaddress2

import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface EditAddressGateway {
    fun fetchEditAddress(request: EnrollmentsRequest?): Flow<Resource<EditAddressData>>
}
