/*
 * Submits a requester's contact details to have a tracked package redelivered to an address, and
 * reports the outcome as a Flow of Resource states. Each collection first emits Loading and reads
 * the stored token. It then builds headers and a request body from the DataStore and makes one
 * call through AuthRepository.callApi. The status block of the reply is mapped into
 * RedeliverToAddressData and emitted as Success or Error, unless reading the token throws first.
 */
package app.changedelivery4

import app.address.model2.RedeliverToAddressData
import app.auth2.AuthRepository
import app.nav.Logger2 as Logger
import app.service.contract.RequesterContactService
import app.support.getTruncatedClassName
import app.support.PreferenceRepository
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.data.model.RedeliverToAddressRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * dataStore is read twice per submission: once for the token and once in buildRequest for the
 * address token.
 */
class RedeliverToAddressRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
): RequesterContactService {
    override fun submitRequesterContact(
        requesterContactInfo: RequesterContactInfo,
        trackingNumber: String
    ): Flow<Resource<RedeliverToAddressData>> = flow {

        // Loading goes out before any I/O, so collectors see it even when the token read below
        // fails.
        emit(Resource.Loading())

        // This read sits outside the try block, so its exception propagates to the collector
        // instead of becoming an Error with code "-1".
        val tokenData = TokenProvider.TokenStoreReader.getTokenData(dataStore)

        try {
            val response = api.callApi {
                // A new map is built on every call, so each collection sends its own generated
                // transId.
                val customHeaders = hashMapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "*/*"
                ).apply {
                    put("transactionSrc", "MOBILE")
                    put("transId", TransIdGenerator.generateTransId())
                    put("inquiryType", "M")
                    // The map itself is passed as the last argument, so the Authorization entry
                    // built from token type, a space separator and access token goes into the same
                    // headers sent below.
                    AuthHeaderBuilder.addAuthorization(
                        tokenData.tokenType,
                        " ",
                        tokenData.accessToken,
                        "Authorization",
                        this
                    )
                }
                // buildRequest runs inside the callApi lambda, so its preference read happens as
                // part of the guarded call.
                api.apiService.redeliverToAddress(
                    headers = customHeaders,
                    requests = buildRequest(requesterContactInfo),
                    trackingNumber = trackingNumber
                )
            }

            // This is null when the reply carries no data, and a Success is then emitted with null
            // data.
            val output = response.data?.let { data ->
                RedeliverToAddressData(
                    errorResponse = data.redeliverToAddressStatus.errors,
                    responseCode = data.redeliverToAddressStatus.statusCode,
                    responseMessage = data.redeliverToAddressStatus.statusMsg
                )
            }

            // Only the Resource subtype decides between Success and Error; the statusCode in the
            // body is copied into the data, not checked.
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
            // Any exception raised inside the try, whether from callApi or from mapping, ends the
            // flow with Error "-1" after the stack trace is printed; it is then logged under a
            // truncated class name.
            emit(Resource.Error(errorCode = "-1"))
            Logger.logError(e.getTruncatedClassName(), e)
        }
    }

    /**
     * Only the address token comes from stored user preferences, and the contact info comes from
     * the caller; every other field is a fixed literal.
     */
    private suspend fun buildRequest(requesterContactInfo: RequesterContactInfo): RedeliverToAddressRequest {
        val addressToken = PreferenceRepository.getUserDataPreference(dataStore).addressToken
        return RedeliverToAddressRequest(
            addressToken = addressToken,
            clientName = "",
            firstName = "",
            lastName = "",
            requesterContactInfo = requesterContactInfo,
            yesnoQuestion = "RMA",
            accountNumber = ""
        )
    }

}
