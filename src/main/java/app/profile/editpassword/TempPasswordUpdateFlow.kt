/*
 * Sends the temporary-password update request and reports progress through the given collector. It
 * emits Loading first, then builds the Authorization value from the stored token and calls the API
 * through callApi with JSON headers and a fresh transaction id. It emits the callApi result as it
 * is returned. Any Exception is logged and becomes Resource.Error with code "-1", so the
 * repository's catch only sees exceptions thrown from this handler itself.
 */
package app.profile.editpassword

import logging.ErrorLogger as CrashLogger
import app.support.ThrowableUtils as AppUtils
import app.support.Logger2 as Logger
import app.support.TokenProvider
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordRequest
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class TempPasswordUpdateFlow(
    private val repository: EditPasswordRepository,
    private val request: UpdateTemporaryPasswordRequest
) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<UpdateTemporaryPasswordResponse>>
    ) {
        // Loading is emitted before any work, so collectors see it even when the token lookup
        // fails.
        collector.emit(Resource.Loading())
        try {
            val tokenData = TokenProvider.getToken(repository.dataStore)
            // For example, tokenType "Bearer" and accessToken "abc" give "Bearer abc".
            val token = "${tokenData.tokenType} ${tokenData.accessToken}"

            val response = repository.apiService.callApi(
                block = {
                    repository.apiService.apiService.updateTemporaryPassword(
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

            collector.emit(response)
        } catch (e: Exception) {
            e.printStackTrace()
            // printStackTrace returns Unit, which is what ends up in this message
            Logger.d("Api Error : $Unit \n${e.localizedMessage}")
            collector.emit(Resource.Error(errorCode = "-1"))
            // The crash log runs after the error is emitted, with the truncated exception class
            // name as its tag.
            CrashLogger.d(AppUtils.getTruncatedClassName(e), e)
        }
    }
}
