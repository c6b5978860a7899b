/*
 * Immutable snapshot of an email verification request, shaped like the resend state: error and
 * loading flags, errorCode and response.
 */
package com.galberio.mobile.android.login.userlogin.repository

import androidx.annotation.Keep
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse

@Keep
data class VerifyEmailState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val response: VerifyEmailResponse? = VerifyEmailResponse()
)
