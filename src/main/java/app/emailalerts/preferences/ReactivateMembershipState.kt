/*
 * An immutable state holder whose defaults are no error, not loading, an empty error code, no
 * enrollment response and openAddEmail off.
 */
package app.emailalerts.preferences

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

data class ReactivateMembershipState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val enrollmentResponse: EnrollmentMatchEntityResponse? = null,
    val openAddEmail: Boolean = false
)
