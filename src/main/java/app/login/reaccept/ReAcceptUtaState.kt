package app.login.reaccept

import com.galberio.mobile.android.login.reacceptuta.model.ReAcceptUTAResponse

data class ReAcceptUTAState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val apiResponse: ReAcceptUTAResponse? = null,
    val isNavigateFromSocialLogin: Boolean = false,
    val isSuccess: Boolean = false,
    val linkSocialAccount: Boolean = false
) {
    /** The state under the names the re-acceptance screen reads it by. */
    val isLoading: Boolean get() = loading
    val response: ReAcceptUTAResponse? get() = apiResponse
}
