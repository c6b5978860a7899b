/*
 * Holds a sign-up outcome: an error response, a response code, three tokens and a user-id
 * availability flag.
 */
package app.signup.model

import com.galberio.mobile.android.signup.usersignup.data.model.Response

data class SignUpData(val errorResponse: Response,
                      val responseCode: Int,
                      val authenticationToken: String,
                      val refreshToken: String,
                      val idToken: String,
                      val isUserIdAvailable: Boolean) {
    /**
     * Defaults are a -1 response code, empty tokens and false.
     */
    constructor() : this(Response(), -1, "", "", "", false)
}
