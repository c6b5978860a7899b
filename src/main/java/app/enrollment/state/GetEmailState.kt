/*
 * Tracks an e-mail lookup: a loading flag, optional error message and code, and the response.
 */
package app.enrollment.state

import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse

data class GetEmailState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val getEmailResponse: GetEmailResponse? = null
)
