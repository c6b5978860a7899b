/*
 * UI state for membership reactivation; defaults: no error, not loading, empty error code, default
 * response.
 */
package app.home2

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

data class ReactivateMembershipState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val enrollmentResponse: EnrollmentMatchEntityResponse? = EnrollmentMatchEntityResponse()
)
