/*
 * Session-store contract for membership and phone data, with add-or-edit and update variants for
 * each, all emitting Resource-wrapped EnrollmentMatchEntityResponse values.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditPhoneNumberRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditRequestInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface MembershipService : UserSessionStore {
    fun addEditMembership(request: AddEditRequestInformation): Flow<Resource<EnrollmentMatchEntityResponse>>
    fun updateMembership(request: AddEditRequestInformation): Flow<Resource<EnrollmentMatchEntityResponse>>
    /**
     * Returns the same response type as the membership calls, so one result handler can serve all
     * four calls.
     */
    fun addEditPhone(request: AddEditPhoneNumberRequest): Flow<Resource<EnrollmentMatchEntityResponse>>
    fun updatePhone(request: AddEditPhoneNumberRequest): Flow<Resource<EnrollmentMatchEntityResponse>>
}
