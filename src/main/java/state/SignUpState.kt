package state

import app.signup.model.SignUpData
import com.galberio.mobile.android.startup.datamodel.StartUpLoginResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel

/**
 * The sign-up request's state as the sign-up screens show it: loading, the error code of a failed
 * call, the created account's data, or the login response of a social sign-up.
 */
data class SignUpState(
    @JvmField val signUpData: SignUpData? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val errorCode: String? = null,
    @JvmField val loginResponse: StartupModel? = null,
    @JvmField val userList: List<StartUpLoginResponse>? = null,
)
