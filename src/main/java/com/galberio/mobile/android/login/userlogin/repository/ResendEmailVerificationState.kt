/*
 * Immutable snapshot of a pin resend request; each event replaces it whole, so any field not
 * passed keeps its default, including a non-null empty response.
 */
package com.galberio.mobile.android.login.userlogin.repository

import androidx.annotation.Keep
import com.galberio.mobile.android.login.userlogin.model.ResendEmailVerificationPinResponse

@Keep
data class ResendEmailVerificationState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val response: ResendEmailVerificationPinResponse? = ResendEmailVerificationPinResponse()
)
