/*
 * Sends a claim cancellation through the auth repository and turns its Resource outcome into a
 * Kotlin Result. Each call generates a new transaction id. That id goes out in the transId header
 * and is also stamped on the success response or on the thrown EvtaZoException, so either outcome
 * can be matched to its request.
 */
package app.claims.cancel

import app.auth2.AuthRepository
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoRequest
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource

class EvtaZoServiceImpl(
    private val apiManager: AuthRepository,
    private val dataStoreManager: DataStoreManager
) : EvtaZoService {

    override suspend fun evtaZo(trackingNumber: String, request: EvtaZoRequest): Result<EvtaZoResponse> =
        runCatching {
            // A whitespace-only tracking number counts as blank and fails before any id is made or
            // any network call starts. runCatching turns the exception into Result.failure.
            if (trackingNumber.isBlank()) {
                throw IllegalArgumentException("Tracking number is required")
            }
            val transactionId = TransIdGenerator.generateTransId()

            val resource = apiManager.callApi {
                // The stored token is read inside the block given to callApi, so the Authorization
                // header uses the token type and access token held when the request is built.
                val tokenData = TokenProvider.TokenStoreReader.getTokenData(dataStoreManager)

                val headerMap = buildMap<String, String> {
                    put("Content-Type", "application/json")
                    put("transactionSrc", "MOBILE")
                    put("transId", transactionId)
                    put("Authorization", "${tokenData.tokenType} ${tokenData.accessToken}")
                }

                // The tracking number is trimmed only here. For example, " 123 " passes the blank
                // check and is sent as "123".
                apiManager.apiService.evtaZo(headerMap, trackingNumber.trim(), request)
            }

            when (resource) {
                is Resource.Success -> {
                    // A null body still counts as success. A placeholder with the request's claim
                    // number and status Cancelled is used instead, and its transId is then
                    // replaced with this call's id.
                    val responseWithTransaction = (resource.data ?: EvtaZoResponse(
                        claimNumber = request.claimNumber,
                        status = "Cancelled"
                    )).copy(
                        transId = transactionId
                    )
                    responseWithTransaction
                }
                is Resource.Error -> {
                    // A blank server message falls back to the response code
                    val message = resource.message?.takeUnless { it.isBlank() }
                        ?: "Failed to cancel claim (code ${resource.responseCode})"
                    throw EvtaZoException(message, transactionId)
                }
                else -> throw EvtaZoException("Unexpected response while cancelling claim", transactionId)
            }
        }
}
