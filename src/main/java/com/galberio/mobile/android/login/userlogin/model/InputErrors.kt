/*
 * Carries one optional Int error id per input field; any id not passed stays null.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

@Keep
class InputErrors(
    val userErrorId: Int? = null,
    val emailErrorId: Int? = null,
    val passwordErrorId: Int? = null,
    val fullNameErrorId: Int? = null,
    val pinErrorId: Int? = null,
    val phoneNumberErrorId: Int? = null,
    val termsCondErrorId: Int? = null
)
