/*
 * Builds SignUpData from a SignUpResponse. The error response, refresh token, ID token and user-ID
 * flag are copied as they are, while the response code and authentication token are read from the
 * nested signUpStatus.
 */
package app.signup.mapper

import app.signup.model.SignUpData
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpResponse

object SignUpStateMapper {
    fun toSignUpState(response: SignUpResponse) = SignUpData(
        errorResponse = response.errorResponse,
        responseCode = response.signUpStatus.responseCode,
        authenticationToken = response.signUpStatus.authenticationToken,
        refreshToken = response.refreshToken,
        idToken = response.idToken,
        isUserIdAvailable = response.userIDAvailable
    )
}
