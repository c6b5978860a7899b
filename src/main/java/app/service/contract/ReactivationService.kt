/*
 * Contract for membership status, reactivation and notices, with no session store inherited; every
 * call returns a Flow of Resource-wrapped responses, and several request parameters are nullable.
 */
package app.service.contract

import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

interface ReactivationService {
    /**
     * Keyed only by postal code.
     */
    fun getMembershipStatus(postalCode: String): Flow<Resource<PreferencesDataModel>>
    /**
     * The only call here that takes a member id and a session string.
     */
    fun updateMembershipStatus(memberId: String, userSession: String): Flow<Resource<PreferencesDataModel>>
    /**
     * The request is nullable; what a null produces is up to the implementation.
     */
    fun reactivateMembership(request: ReActivateMembershipRequest?): Flow<Resource<EnrollmentMatchEntityResponse>>
    /**
     * Shares PinVerificationResponse with submitMembershipNotice, but takes a ReSendCodeRequest
     * instead of a ResendCodeEmailRequest.
     */
    fun submitMembershipForm(request: ReSendCodeRequest?): Flow<Resource<PinVerificationResponse>>
    /**
     * This is the only member returning Flow.
     */
    fun updateEnrollmentAlerts(request: EnrollmentAlertRequest): Flow<Resource<EnrollmentUpdatesResponse>>
    fun submitMembershipNotice(request: ResendCodeEmailRequest?): Flow<Resource<PinVerificationResponse>>
}
