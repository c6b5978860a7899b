/*
 * Builds a cold Flow that completes a membership update. Each collection emits Loading, gets a
 * valid access token from the user-prefs data store, sends the request through the auth
 * repository's callApi with auth and enrollment headers, and emits one final result. A Success
 * from the API becomes a Success with the same response code, carrying the response's code and
 * message. Anything else, and any exception along the way, becomes Error with code -1.
 */
package app.membership.completion

import app.auth2.AuthRepository
import app.service.contract.MembershipUpdateService
import app.support.AppConfig
import app.support.TokenProvider
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipResponse
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil
import java.util.LinkedHashMap

 class MembershipRepositoryImpl(
    private val remoteDataSource: AuthRepository, private val tokenStore: UserPrefsRepositoryImpl
) : MembershipUpdateService {


    override fun completeMembershipUpdate(
        request: CompleteMembershipUpdateRequest, enrollmentToken: String
    ): Flow<Resource<CompleteMembershipData?>> {
        return flow {
            emit(Resource.Loading())
            try {
                val tokenResponse = TokenProvider.getValidAccessToken(tokenStore.dataStore)

                val resource = remoteDataSource.callApi<CompleteMembershipResponse> {
                    // The locale is appended directly after the path's trailing slash, so the URL
                    // ends with the locale value.
                    val url =
                        AppConfig.baseUrl + "/api/mychoice/v2/enrollment/completion/membershipupdate/" + AppConfig.locale

                    // For a token type Bearer and an access token abc, the header value is Bearer
                    // abc.
                    val authHeader = tokenResponse.tokenType + " " + tokenResponse.accessToken

                    // LinkedHashMap keeps the headers in insertion order.
                    val headers = LinkedHashMap<String, String>().apply {
                        put("Authorization", authHeader)
                        put("Content-Type", "application/json")
                        // The helper also adds the Accept and transactionSrc headers
                        put(
                            "transId",
                            PreferenceUtil.putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", this)
                        )
                        put("enrollmentToken", enrollmentToken)
                        put("typeOfCompletion", "membershipupdate")
                        put("locale", AppConfig.locale)
                    }

                    remoteDataSource.apiService.updateMembership(url, headers, request)
                }
                // Null resource data gives null here, so a Success can still be emitted with null
                // data.
                val completeMembershipData = resource.data?.let {
                    CompleteMembershipData(it.response.code, it.response.message)
                }

                // Any result other than Success leaves this unset and ends in the catch below
                lateinit var response: Resource<CompleteMembershipData?>
                if (resource is Resource.Success) {
                    response = Resource.Success<CompleteMembershipData?>(
                        resource.responseCode, completeMembershipData
                    )
                }

                emit(response)

            } catch (e: Exception) {
                // Exceptions from the token lookup, from callApi, or from the unset response all
                // land here, and the cause is only printed, never passed on.
                e.printStackTrace()
                emit(Resource.Error(errorCode = "-1"))
            }

        }
    }
}
