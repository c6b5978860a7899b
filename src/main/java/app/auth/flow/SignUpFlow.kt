/*
 * Produces a cold flow for sign-up. It emits Loading, reads the stored token, and posts the
 * request with the basic scheme and repository-built headers through callApi. It then maps the
 * response body to SignUpData. A Success call yields Success carrying the mapped data, which is
 * null when there is no body. Any other result yields Error with the call's error and response
 * codes. Any non-cancellation exception becomes Error coded -1 and is logged.
 */
package app.auth.flow

import app.nav.Logger2
import app.signup.mapper.SignUpStateMapper
import app.signup.model.SignUpData
import app.support.ApiClientFactory
import app.support.SuspendRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.util.Resource
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SignUpFlow(
    private val repository: SignUpRepository,
    private val request: SignUpRequest
) {
    fun invoke(): Flow<Resource<SignUpData>> {
        return flow {
            emit(Resource.Loading())

            try {
                val token = TokenProvider.tokenStoreReader.getToken(repository.dataStore)
                val apiResponse = repository.apiClient.callApi {
                    val headers = repository.buildHeaders(token)
                    repository.apiClient.apiService.signUp(
                        "basic",
                        ApiClientFactory.API_VERSION, headers, request
                    )
                }

                // Mapping runs before the success check, so it runs on whatever body the result
                // carries.
                val optionalError = apiResponse.data?.let(SignUpStateMapper::toSignUpState)


                // Credentials are stored only when the call succeeded and the mapped responseCode
                // is 0; a Success with any other mapped code is still emitted but saves nothing.
                emit(if (apiResponse is Resource.Success<*>) {
                    Resource.Success(
                        responseCode = apiResponse.responseCode,
                        data = optionalError
                    ).also {
                        // Keeps the new credentials once the sign-up went through
                        if (optionalError?.responseCode == 0) {
                            SuspendRepository.accessor.get().saveTempUserData(
                                store = repository.dataStore,
                                tempUser = TempUserData(request.userID, request.password)
                            )

                        }
                    }
                } else Resource.Error(
                    errorCode = apiResponse.errorCode,
                    responseCode = apiResponse.responseCode
                )
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so the collector's cancellation still stops the flow
                // instead of being turned into an Error emission.
                if (e is CancellationException) throw e
                e.printStackTrace()
                emit(Resource.Error(errorCode = "-1"))
                Logger2.log(e.getTruncatedClassName(), e)
            }
        }
    }
}
