/*
 * Holds one snapshot of an add-address request: loading and error flags, error details, integer
 * message and response codes, and the matched enrollment response.
 */
package app.enrollment.state

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse

data class AddAddressState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage:String? = null,
    val errorCode: String? = null,
    val messageId: Int? = null,
    val responseCode: Int? = null,
    val enrollmentMatchEntityResponse : EnrollmentMatchEntityResponse? = null

)
