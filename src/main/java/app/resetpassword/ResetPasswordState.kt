package app.resetpassword

import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse

data class ResetPasswordState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = ErrorCode.DEFAULT_CODE,
    val apiResponse: ForgotPasswordResponse? = null,
    val errorMessage: String? = null
) {
    /** The state under the names the view model sets it by. */
    constructor(isLoading: Boolean, isError: Boolean = false, errorCode: String? = ErrorCode.DEFAULT_CODE) :
        this(error = isError, loading = isLoading, errorCode = errorCode)
}
