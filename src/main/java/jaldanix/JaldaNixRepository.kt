/*
 * Submits a quiz request to the remote API as a cold Flow that emits Loading and then exactly one
 * final Resource. It reads the stored token from the data store, builds the request headers, calls
 * submitSecurityQuiz through the client's callApi wrapper, and maps the returned data into an
 * Enrollment. A non-success response or any thrown exception ends as an Error with code "-1".
 * Nothing runs until the flow is collected, and each collection sends a new request.
 */
package jaldanix

import app.auth2.AuthRepository
import app.service.contract.JaldaNixService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import unnamed.PreferenceUtil
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixResponse
import quizmodel.Enrollment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JaldaNixRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), JaldaNixService {

    override fun submitJaldaNix(request: JaldaNixRequest): Flow<Resource<Enrollment>> = flow {

        // Collectors always see Loading first, before the token read or network call.
        emit(Resource.Loading())

        val result: Resource<Enrollment> = try {
            val token = TokenProvider.reader.readToken(dataStore)
            // Scheme and token joined by one space, e.g. type "Bearer" and token "abc" give
            // "Bearer abc".
            val authHeader = "${token.tokenType} ${token.accessToken}"
            val apiResponse = apiClient.callApi<JaldaNixResponse> {
                val headers =
                    mapOf(
                        Pair(
                            "Authorization", authHeader
                        ),
                        Pair("Content-Type", "application/json")
                    ).toMutableMap().apply {
                        // The transId value is whatever putPairsAndGetId returns; it is handed
                        // this header map, so any entries it adds are sent too.
                        put(
                            "transId",
                            PreferenceUtil.putPairsAndGetId(
                                "Accept",
                                "*/*", "transactionSrc",
                                "MOBILE",
                                this
                            )
                        )
                        put(
                            "PlatformType",
                            "XK"
                        )
                        put("locale", AppConfig.locale)
                    }
                // The result of this lambda is what callApi wraps into the Resource inspected
                // below.
                apiClient.apiService.submitSecurityQuiz(
                    headers,
                    request = request,
                )
            }

            val successData = apiResponse.data
            // Null when the response carries no data, so a Success can hold null data; a null
            // vendorTID becomes an empty string.
            val enrollmentTokenDto = successData?.let {
                Enrollment(
                    responseStatus = successData.responseStatus,
                    enrollmentToken = successData.enrollmentToken,
                    vendorTID = successData.vendorTID ?: "",
                    quizQuestions = successData.quizQuestions
                )
            }

            // Only set for a successful call; otherwise reading it throws and the error below is emitted.
            lateinit var response: Resource<Enrollment>
            (apiResponse as? Resource.Success)?.let { successData ->
                response = Resource.Success(successData.responseCode, data = enrollmentTokenDto)
            }
            // A Success here keeps the API's responseCode alongside the mapped Enrollment.
            response

        } catch (ex: Exception) {
            ex.printStackTrace()
            // All failures share this one code, so callers cannot tell a token-read failure from a
            // bad response.
            Resource.Error(errorCode = "-1")
        }
        // Emitted once per collection, after Loading, whether the result is success or error.
        emit(result)
    }
}
