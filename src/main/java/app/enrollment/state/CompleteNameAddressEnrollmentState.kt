/*
 * Tracks completing an enrollment with name and address: loading and error flags, String error
 * details and codes, and the creation response once it arrives.
 */
package app.enrollment.state

import com.galberio.mobile.android.signup.addaddress.data.model.BelneNiaToSimpleEnrollmentResponse

data class CompleteNameAddressEnrollmentState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: String? = null,
    val responseCode: String? = null,
    val createCompleteEnrollmentResponse: BelneNiaToSimpleEnrollmentResponse? = null,
)
