package app.service.contract

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import flow.FlowBuilder

/**
 * Completes a membership update for the given fragment.
 */
interface MembershipUpdateService {

    fun completeMembershipUpdate(
        request: CompleteMembershipUpdateRequest,
        fragment: String
    ): FlowBuilder
}
