/*
 * Holds four biometric flags as one immutable value; each defaults to false when omitted.
 */
package com.galberio.mobile.android.login.userlogin.event

import androidx.annotation.Keep

@Keep
data class BiometricState(
    val isBioVisible: Boolean = false,
    val isAuthenticated: Boolean = false,
    val isAvailable: Boolean = false,
    val enrollPrompt: Boolean = false
)
