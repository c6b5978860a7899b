package com.galberio.mobile.android.login.userlogin

import androidx.annotation.Keep

/**
 * **Possible States** - LoggedOut, LoggedInNoMyChoice, LoggedInMyChoice, LoggedInSocialNoMyChoice, LoggedInSocialMyChoice
 */
@Keep
enum class LoginStatus {
    /**
     * Five values: logged out, or logged in by password or social provider, each with or without
     * My Choice.
     */
    LoggedOut,
    LoggedInNoMyChoice,
    LoggedInMyChoice,
    LoggedInSocialNoMyChoice,
    LoggedInSocialMyChoice
}
