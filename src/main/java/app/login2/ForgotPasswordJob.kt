package app.login2

import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest

suspend fun LoginViewModel.ForgotPasswordJob(requestModel: ResetUpdatePasswordRequest) {
    val flow = repository.resetPassword(requestModel)
    flow.collect(ForgotPasswordCollector(this@ForgotPasswordJob))
}
