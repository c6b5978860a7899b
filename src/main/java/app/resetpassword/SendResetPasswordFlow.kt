/*
 * Runs as a suspend function over a flow collector: it emits loading, reads the stored token,
 * builds authorization headers, then sends the request given at construction to the
 * forgot-password email endpoint and emits the result.
 */
package app.resetpassword

import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil.putPairsAndGetId

class SendResetPasswordFlow(
    private val repository: ResetPasswordRepository,
    private val request: ForgotPasswordRequest
) : suspend (FlowCollector<Resource<*>>) -> Unit {
        override suspend operator fun invoke( collector: FlowCollector<Resource<*>>) {
            // Emitted before the token read, so collectors see loading for the whole call, unlike
            // SendEmailPinFlow.
            collector.emit(Resource.Loading<Any>())
            var token = TokenProvider.getTokenData(repository.dataStore)
            val headers : MutableMap<String, String> = hashMapOf(
                "Authorization" to "${token.tokenType} ${token.accessToken}",
                "Content-Type" to "application/json"
            ).apply {
                put("PlatformType", "XK")
                // The map itself is passed, already holding the entries above; the returned value
                // becomes transId.
                put("transId", putPairsAndGetId("Accept", "*/*", "transactionSrc", "LASSO", this))
            }
            val response = repository.api.callApi(false) {
                repository.api.apiService.sendForgotPasswordEmail(headers, request, AppConfig.forgotPasswordParam)
            }
            collector.emit(response)
        }
}
