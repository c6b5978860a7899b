/*
 * Wraps four membership and phone-number requests as cold flows that collectors observe. Each
 * public method reads the stored token through the private helper that matches its request, builds
 * session headers, and calls one service endpoint through api.callApi. Every flow emits Loading
 * first, then the call's result. Any exception thrown upstream becomes an Error with code "-1".
 * The token is read again on each collection, so no token state is held between calls.
 */
package app.membership2

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditPhoneNumberRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditRequestInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.service.contract.MembershipService
import app.service.contract.UserSessionRepository
import app.support.SessionHeaders
import app.support.TokenProvider
import retrofit2.Response

/**
 * dataStore is passed to the UserSessionRepository superclass and also kept here for token reads.
 */
class MembershipDetailsRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), MembershipService {

    /**
     * The header value joins tokenType and accessToken with one space, so type "Bearer" and token
     * "abc" give "Bearer abc". The body goes to submitMatchEntity.
     */
    private suspend fun addInfoWithToken(information: AddEditRequestInformation): Response<EnrollmentMatchEntityResponse> {
        val t = TokenProvider.readToken(dataStore)
        val headers = SessionHeaders.buildSessionHeaders("${t.tokenType} ${t.accessToken}")
        return api.apiService.submitMatchEntity(headers, information)
    }

    /**
     * Reads the token the same way as addInfoWithToken, then posts the phone request to
     * addEnrollmentMatchEntity.
     */
    private suspend fun addPhoneWithToken(request: AddEditPhoneNumberRequest): Response<EnrollmentMatchEntityResponse> {
        val t = TokenProvider.readToken(dataStore)
        val headers = SessionHeaders.buildSessionHeaders("${t.tokenType} ${t.accessToken}")
        return api.apiService.addEnrollmentMatchEntity(headers, request)
    }

    /**
     * Unlike addInfoWithToken, this helper sends the information to the service's
     * deleteMatchEntity endpoint.
     */
    private suspend fun updateInfoWithToken(information: AddEditRequestInformation): Response<EnrollmentMatchEntityResponse> {
        val t = TokenProvider.readToken(dataStore)
        val headers = SessionHeaders.buildSessionHeaders("${t.tokenType} ${t.accessToken}")
        return api.apiService.deleteMatchEntity(headers, information)
    }

    /**
     * Sends the phone request with fresh session headers to deleteMatchEntityPhone.
     */
    private suspend fun updatePhoneWithToken(request: AddEditPhoneNumberRequest): Response<EnrollmentMatchEntityResponse> {
        val t = TokenProvider.readToken(dataStore)
        val headers = SessionHeaders.buildSessionHeaders("${t.tokenType} ${t.accessToken}")
        return api.apiService.deleteMatchEntityPhone(headers, request)
    }

    /**
     * Nothing runs until the flow is collected. flowOn(Dispatchers.IO) moves the token read and
     * the request onto the IO dispatcher. The catch comes after flowOn, so it handles upstream
     * failures by emitting Error with errorCode "-1" and the exception's localizedMessage, which
     * can be null. It does not catch exceptions thrown by the collector.
     */
    override fun addEditMembership(
        information: AddEditRequestInformation
    ): Flow<Resource<EnrollmentMatchEntityResponse>> {
        // Emits loading first, then the result of the call
        return flow<Resource<EnrollmentMatchEntityResponse>> {
            emit(Resource.Loading())
            // The call runs inside api.callApi, and whatever Resource it returns is emitted
            // unchanged.
            emit(api.callApi {
                addInfoWithToken(information)
            })
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                emit(
                    Resource.Error(
                        message = e.localizedMessage,
                        errorCode = "-1"
                    )
                )
            }
    }

    /**
     * Follows the same Loading, result, Error "-1" sequence as addEditMembership, but goes through
     * addPhoneWithToken.
     */
    override fun addEditPhone(
        request: AddEditPhoneNumberRequest
    ): Flow<Resource<EnrollmentMatchEntityResponse>> {
        return flow<Resource<EnrollmentMatchEntityResponse>> {
            emit(Resource.Loading())
            emit(api.callApi {
                addPhoneWithToken(request)
            })
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                emit(
                    Resource.Error(
                        message = e.localizedMessage,
                        errorCode = "-1"
                    )
                )
            }
    }

    /**
     * Follows the same flow shape, but routes through updateInfoWithToken.
     */
    override fun updateMembership(
        information: AddEditRequestInformation
    ): Flow<Resource<EnrollmentMatchEntityResponse>> {
        return flow<Resource<EnrollmentMatchEntityResponse>> {
            emit(Resource.Loading())
            emit(api.callApi {
                updateInfoWithToken(information)
            })
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                emit(
                    Resource.Error(
                        message = e.localizedMessage,
                        errorCode = "-1"
                    )
                )
            }
    }

    /**
     * Follows the same flow shape, but routes through updatePhoneWithToken.
     */
    override fun updatePhone(
        request: AddEditPhoneNumberRequest
    ): Flow<Resource<EnrollmentMatchEntityResponse>> {
        return flow<Resource<EnrollmentMatchEntityResponse>> {
            emit(Resource.Loading())
            emit(api.callApi {
                updatePhoneWithToken(request)
            })
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                emit(
                    Resource.Error(
                        message = e.localizedMessage,
                        errorCode = "-1"
                    )
                )
            }
    }
}
