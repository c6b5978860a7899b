package app.profile.editpassword

import app.support.TokenProvider
import com.galberio.mobile.android.profile.editpassword.model.EditPwdRequest
import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/** One password change for EditPasswordRepository.editPassword: Loading, then the service's answer. */
class EditPasswordFlow(
    private val repository: EditPasswordRepository,
    private val request: EditPwdRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<EditPwdResponseModel>>) {
        collector.emit(Resource.Loading())
        val tokenData = TokenProvider.getToken(repository.dataStore)
        val token = "${tokenData.tokenType} ${tokenData.accessToken}"
        collector.emit(
            repository.apiService.callApi {
                repository.apiService.apiService.editPassword(
                    headers = mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                        "transId" to repository.generateTransactionId(),
                        "transactionSrc" to "MOBILE",
                        "Authorization" to token
                    ),
                    body = request
                )
            }
        )
    }
}
