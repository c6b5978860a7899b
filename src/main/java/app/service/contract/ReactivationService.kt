package app.service.contract

import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import kotlinx.coroutines.flow.Flow as f0_2
import kotlinx.coroutines.flow.Flow as s_2
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

interface ReactivationService {
    /**
     * Membership is looked up by postal code.
     */
    fun getMembershipStatus(postalCode: String): s_2<Resource<PreferencesDataModel>>
    /**
     * The session is passed explicitly because this contract has no session store.
     */
    fun updateMembershipStatus(memberId: String, userSession: String): s_2<Resource<PreferencesDataModel>>
    fun reactivateMembership(request: ReActivateMembershipRequest?): s_2<Resource<EnrollmentMatchEntityResponse>>
    fun submitMembershipForm(request: ReSendCodeRequest?): s_2<Resource<PinVerificationResponse>>
    /**
     * This is the only member returning f0_2.
     */
    fun updateEnrollmentAlerts(request: EnrollmentAlertRequest): f0_2<Resource<EnrollmentUpdatesResponse>>
    fun submitMembershipNotice(request: ResendCodeEmailRequest?): s_2<Resource<PinVerificationResponse>>
}
