/*
 * Declares one call that completes a membership update from its request and a fragment string,
 * returning an untyped Flow.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import kotlinx.coroutines.flow.Flow

interface MembershipUpdateService {

    fun completeMembershipUpdate(
        request: CompleteMembershipUpdateRequest,
        fragment: String
    ): Flow<*>
}
