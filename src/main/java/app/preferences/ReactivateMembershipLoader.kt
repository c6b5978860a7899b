/*
 * Single-method contract that takes a possibly null reactivation request and returns a flow of
 * Resource-wrapped enrollment match responses.
 */
package app.preferences

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface ReactivateMembershipLoader {
    fun reactivateMembership(
        request: ReActivateMembershipRequest?,
    ): Flow<Resource<EnrollmentMatchEntityResponse>>
}
