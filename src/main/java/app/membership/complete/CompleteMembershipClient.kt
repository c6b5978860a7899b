/*
 * Implements CompleteMembershipGateway by forwarding the request and enrollment token to
 * MembershipUpdateService.completeMembershipUpdate and casting the result to the gateway's flow
 * type.
 */
package app.membership.complete

import app.service.contract.MembershipUpdateService
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class CompleteMembershipClient(val service: MembershipUpdateService) : CompleteMembershipGateway {
    /**
     * A null request throws NullPointerException at !! before the service runs; the cast does not
     * check the flow's element type.
     */
    override fun completeMembership(
        completeMembershipUpdateRequest: CompleteMembershipUpdateRequest?,
        enrollmentToken: String
    ): Flow<Resource<CompleteMembershipData>> =
        @Suppress("UNCHECKED_CAST") (service.completeMembershipUpdate(completeMembershipUpdateRequest!!, enrollmentToken) as Flow<Resource<CompleteMembershipData>>)
}
