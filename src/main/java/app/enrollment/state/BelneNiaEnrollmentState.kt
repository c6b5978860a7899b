/*
 * Carries the state of a BelneNia enrollment request: loading and error flags, String error
 * details and codes, and the response once received.
 */
package app.enrollment.state

import com.galberio.mobile.android.signup.belnenia.model.BelneNiaResponse

data class BelneNiaEnrollmentState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: String? = null,
    val responseCode: String? = null,
    val belneNiaToSimpleEnrollmentResponse: BelneNiaResponse? = null,
)
