package app.login.reaccept

import com.galberio.mobile.android.login.reacceptuta.model.ReAcceptUTAResponse

data class ReAcceptUTAState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val apiResponse: ReAcceptUTAResponse? = null,
    val isNavigateFromSocialLogin: Boolean = false
)
