/*
 * Screen state for fetching authentication methods; the defaults mean idle, with no error flag and
 * no response yet.
 */
package app.changedelivery.ui

import com.galberio.mobile.android.tracking.changedelivery.data.model.AuthenticationMethodsResponse

data class AuthenticationMethodsState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorCode: String? = "",
    val errorMessage: String? = null,
    val authenticationMethodsResponse: AuthenticationMethodsResponse? = null,
)
