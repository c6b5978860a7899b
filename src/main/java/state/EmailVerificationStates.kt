package state

import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

/** The e-mail PIN check's state: loading, a failure with its error code, or the response. */
data class VerifyEmailPinState(
    @JvmField val error: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val errorCode: String? = null,
    @JvmField val verifyEmailResponse: VerifyEmailResponse? = null,
)

/** The enrollment request's state after the PIN check: loading, a failure, or the match. */
data class CreateEmailEnrollmentState(
    @JvmField val loading: Boolean = false,
    @JvmField val error: Boolean = false,
    @JvmField val errorCode: String? = null,
    @JvmField val enrollmentMatchResponse: EnrollmentMatchEntityResponse? = null,
)
