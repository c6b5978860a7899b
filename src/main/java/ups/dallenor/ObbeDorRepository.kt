/*
 * Sends the verification-code request for an enrollment number and vacation number as a cold flow.
 * Each collection emits a loading SaveObbeDorSuccessState, then runs the authorized deleteObbeDor
 * call through AuthRepository.callApi. It then emits one resource mapped from the result:
 * ObbeDorResult for success, PickupErrorResult for errors, and a rewrapped loading state
 * otherwise. There is no inner try, so an exception from the token read, the call or the mapping
 * reaches the flow-level catch, which emits an error resource.
 */
package ups.dallenor

import app.auth2.AuthRepository
import app.core.SaveObbeDorSuccessState
import app.pickup.PickupErrorResult
import app.screen.compose.DataState
import app.service.contract.VerificationCodeService
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class ObbeDorRepository(private val client: AuthRepository, private val tokenStore: DataStoreManager) :
    VerificationCodeService {

    //region ObbeDor Details
    override fun sendVerificationCode(
        enrollmentNumber: String,
        vacationNumber: String,
        locale: String
    ): Flow<Resource<SaveObbeDorSuccessState>> = flow {
        val response = SaveObbeDorSuccessState()
        response.dataState = DataState.LOADING
        emit(Resource.Loading(response))
        val responses = client.callApi {
            val value = TokenProvider.TokenStoreReader.readToken(tokenStore)
            val headersMap = LinkedHashMap<String, String>()
            headersMap["Authorization"] = "${value.tokenType} ${value.accessToken}"
            headersMap["Content-Type"] = "application/json"
            // Unlike the other headers here, locale is taken from the caller's argument.
            headersMap["locale"] = locale
            // The Accept and transactionSrc pairs are handed to PreferenceUtil together with the
            // map, and the id it returns becomes the transId header.
            val id = PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", headersMap)
            headersMap["transId"] = id
            headersMap["EnrollmentNumber"] = enrollmentNumber
            headersMap["vacationNumber"] = vacationNumber
            client.apiService.deleteObbeDor(
                headersMap
            )
        }
        val auth = when (responses) {
            is Resource.Success -> {
                ObbeDorResult(
                    responses,
                    responses
                ).invoke()
            }

            is Resource.Error -> {
                PickupErrorResult(
                    responses,
                    responses,
                    1
                ).invoke()
            }

            is Resource.Loading -> {
                // A loading response keeps its data in a new state that is marked LOADING.
                Resource.Loading(
                    SaveObbeDorSuccessState(
                        responses.data
                    ).apply { dataState = DataState.LOADING })
            }
        }
        // The when's branches yield different resource types, so the value is cast to the flow's
        // element type before it is emitted.
        @Suppress("UNCHECKED_CAST")
        emit(auth as Resource<SaveObbeDorSuccessState>)
    }.catch {
        // The holder here is newly made, so its response is null. The message therefore comes
        // from the caught exception, and the code is the string "null".
        val holder = SaveObbeDorSuccessState()
        holder.dataState = DataState.ERROR
        val errorMessage: String? = holder.response?.response?.message ?: it.message
        val errorCode: Int? = holder.response?.response?.code
        emit(
            Resource.Error(
                data = holder,
                message = errorMessage,
                errorCode = errorCode.toString()
            )
        )
    }
    //endregion ObbeDor Details
}
