/*
 * Runs as a suspend function handed a flow collector: it reads the stored token, emits a loading
 * state, sends email PIN headers to the forgot-password PIN endpoint and emits the returned
 * resource.
 */
package app.resetpassword

import app.support.TokenProvider
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil.putPairsAndGetId

class SendEmailPinFlow(
    private val repository: ResetPasswordRepository,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend operator fun invoke( collector: FlowCollector<Resource<Any>>) {
        // Loading is emitted only after this token read finishes, so a collector sees no state
        // while it runs.
        var token = TokenProvider.getTokenData(repository.dataStore)
        collector.emit(Resource.Loading())
        val headers : MutableMap<String, String> = hashMapOf(
            "Authorization" to "${token.tokenType} ${token.accessToken}",
            "Content-Type" to "application/json"
        ).apply {
            put("transId", putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", this))
            put("pinType", "EMAIL")
            put("isMobileReimagined", "true")
        }
        val response = repository.api.callApi(false) {
            repository.api.apiService.getForgotPasswordPin( headers)
        }
        collector.emit(response)
    }
}
