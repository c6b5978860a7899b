/*
 * Submits a caller-built return-to-sender request for a tracked package and reports the outcome as
 * a Flow of Resource states. It follows the same sequence as RedeliverToAddressRepository: Loading
 * first, then a token read, authorized headers, and one call through AuthRepository.callApi. The
 * returnToSenderStatus block of the reply is mapped into ReturnToSenderData. Unlike redelivery,
 * the request body is passed to the service as received, with no DataStore lookup.
 */
package app.changedelivery4

import app.address.model2.ReturnToSenderData
import app.auth2.AuthRepository
import app.nav.Logger2 as Logger
import app.service.contract.ReturnToSenderService
import app.support.getTruncatedClassName
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReturnToSenderRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : ReturnToSenderService{
    override fun submitReturnToSender(
        returnToSenderRequest: ReturnToSenderRequest,
        trackingNumber: String
    ): Flow<Resource<ReturnToSenderData>> = flow {

        emit(Resource.Loading())
        // This call is outside the try, so an exception while reading the token reaches the
        // collector rather than becoming Error "-1".
        val tokenData = TokenProvider.TokenStoreReader.getTokenData(dataStore)

        try {
            val response = api.callApi {
                val customHeaders = hashMapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "*/*"
                ).apply {
                    // transactionSrc and inquiryType are constants, while transId is generated
                    // anew on each collection.
                    put("transactionSrc", "MOBILE")
                    put("transId", TransIdGenerator.generateTransId())
                    put("inquiryType", "M")
                    // Passing this makes the map the target, so the Authorization entry travels
                    // with the headers sent below.
                    AuthHeaderBuilder.addAuthorization(
                        tokenData.tokenType,
                        " ",
                        tokenData.accessToken,
                        "Authorization",
                        this
                    )
                }
                api.apiService.returnPackageToSender(
                    headers = customHeaders,
                    requests = returnToSenderRequest,
                    trackingNumber = trackingNumber
                )
            }

            // This stays null when response.data is null, and it is then passed as Success data
            // without further checks.
            val output = response.data?.let { data ->
                ReturnToSenderData(
                    errorResponse = data.returnToSenderStatus.errors,
                    responseCode = data.returnToSenderStatus.statusCode,
                    responseMessage = data.returnToSenderStatus.statusMsg
                )
            }

            // The branch follows the Resource subtype alone; the body's statusCode is only copied
            // into the data.
            emit(
                if (response is Resource.Success) {
                    Resource.Success(
                        responseCode = response.responseCode,
                        data = output
                    )
                } else {
                    Resource.Error(
                        errorCode = response.errorCode
                    )
                }
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // Collectors receive Error "-1" for any exception inside the try, and the exception is
            // also printed and logged under a truncated class name.
            emit(Resource.Error(errorCode = "-1"))
            Logger.logError(e.getTruncatedClassName(), e)
        }
    }
}
