package app.resetpassword

import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse

data class ResetPasswordState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = ErrorCode.DEFAULT_CODE,
    val apiResponse: ForgotPasswordResponse? = null
)
