/*
 * Holds PIN verification status as one immutable value with error and loading flags, an error code
 * and the response.
 */
package com.galberio.mobile.android.login.userlogin.event

import androidx.annotation.Keep

import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse

@Keep
data class VerifyPinState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val apiResponse: VerifyPinResponse? = null
)
