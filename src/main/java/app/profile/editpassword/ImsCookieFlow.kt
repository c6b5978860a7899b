package app.profile.editpassword

import app.support.TokenProvider
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel
import com.galberio.mobile.android.profile.editpassword.model.UsernameToken
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The web session (IMS cookie) for EditPasswordRepository.updateImsCookie: the signed-in user's
 * name and [currentPassword] with their token; Loading, then the service's answer.
 */
class ImsCookieFlow(
    private val repository: EditPasswordRepository,
    private val currentPassword: String
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<ImsCookieResponseModel>>) {
        collector.emit(Resource.Loading())
        val tokenData = TokenProvider.getToken(repository.dataStore)
        val userName = repository.getUserDataPreference().userName
        collector.emit(
            repository.apiService.callApi {
                repository.apiService.apiService.getImsCookie(
                    headers = mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                        "transId" to repository.generateTransactionId(),
                        "transactionSrc" to "MOBILE",
                        "Authorization" to "${tokenData.tokenType} ${tokenData.accessToken}"
                    ),
                    body = UsernameToken(userName, currentPassword, tokenData.accessToken)
                )
            }
        )
    }
}
