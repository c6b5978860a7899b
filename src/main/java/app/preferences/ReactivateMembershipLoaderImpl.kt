/*
 * Implements ReactivateMembershipLoader by delegating to ReactivationService.reactivateMembership
 * with the same request.
 */
package app.preferences

import app.service.contract.ReactivationService
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class ReactivateMembershipLoaderImpl(
    private val repository: ReactivationService
) : ReactivateMembershipLoader {
    /**
     * No checks happen here: a null request goes to the service as it is.
     */
    override fun reactivateMembership(
        request: ReActivateMembershipRequest?,
    ): Flow<Resource<EnrollmentMatchEntityResponse>> = repository.reactivateMembership(request)
}
