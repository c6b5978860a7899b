/*
 * Contract for completing a membership update, emitting Resource-wrapped CompleteMembershipData
 * through a Flow.
 */
package app.membership.complete

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface CompleteMembershipGateway {
    fun completeMembership(
        completeMembershipUpdateRequest: CompleteMembershipUpdateRequest?,
        enrollmentToken: String
    ): Flow<Resource<CompleteMembershipData>>

    /**
     * Lets callers write gateway(request, token); it delegates straight to completeMembership, so
     * both call forms return the same flow.
     */
    operator fun invoke(completeMembershipUpdateRequest: CompleteMembershipUpdateRequest?, enrollmentToken: String) =
        completeMembership(completeMembershipUpdateRequest, enrollmentToken)
}
