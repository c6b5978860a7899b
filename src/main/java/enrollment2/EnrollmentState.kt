/*
 * Holds the state of an enrollment update: error and loading flags, an error code, and the
 * response once it is received.
 */
package enrollment2

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse

data class EnrollmentState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val enrollmentResponse: EnrollmentResponse? = null,
)
