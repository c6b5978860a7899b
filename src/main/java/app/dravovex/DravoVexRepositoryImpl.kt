/*
 * Wraps one authenticated network call in a cold Flow that emits Loading, then either a Success
 * holding a DcoResponse built from the reply's errors, status code and status message, or an Error
 * with code "-1". Token data is read from the datastore before the request and feeds the
 * Authorization header, next to fixed transaction headers and a fresh transaction id. Any
 * exception in the call or mapping, including the one thrown for a non-success reply, is caught,
 * printed, logged and turned into that single error emission. The success value is kept in a local
 * and emitted only after the try block ends.
 */
package app.dravovex

import app.auth2.AuthRepository
import dco.DcoResponse
import logging.ErrorLogger
import app.service.contract.DravoVexService
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DravoVexRepositoryImpl(
    private val api: AuthRepository,
    private val datastore: DataStoreManager,
) : DravoVexService {
    override fun requestDravoVex(request: DravoVexRequest?, trackingNumber: String): Flow<Resource<DcoResponse>> {
        return flow {
            emit(Resource.Loading())
            val tokenData = TokenProvider.getTokenData(datastore)
            // Set only on the success path and emitted after the catch, so a collector that throws
            // while receiving the success value is not caught and reported as a "-1" error.
            var successResult: Resource<DcoResponse>? = null
            try {
                val response = api.callApi(false) {
                    api.apiService.dravoVex(
                        headers = hashMapOf(
                            "Content-Type" to "application/json",
                            "Accept" to "*/*",
                        ).apply {
                            put("transactionSrc", "MOBILE")
                            // Each request gets its own transaction id, generated when the header
                            // map is built.
                            put("transId", TransIdGenerator.generateTransId())
                            put("inquiryType", "M")
                            put("PlatformType", "XK")
                            // Hands the token type, a single-space separator, the access token and
                            // the header name "Authorization" to AuthHeaderBuilder, together with
                            // this map as the target.
                            AuthHeaderBuilder.putConcatenated(
                                tokenData.tokenType,
                                " ",
                                tokenData.accessToken,
                                "Authorization",
                                this,
                            )
                        },
                        trackingNumberOrBarcode = trackingNumber,
                        body = request,
                    )
                }

                var dravoVexResponseData = response.data
                // A reply with no data still maps to a null DcoResponse, so a Success can carry a
                // null body.
                val dcoResponse = if (dravoVexResponseData != null) {
                    DcoResponse(
                        dravoVexResponseData.response.errors,
                        dravoVexResponseData.response.statusCode,
                        dravoVexResponseData.response.statusMsg,
                    )
                } else {
                    null
                }
                // Only a Resource.Success is forwarded, and its response code is kept; every other
                // Resource kind goes to the throw below.
                if (response is Resource.Success) {
                    successResult = Resource.Success(response.responseCode, dcoResponse)
                } else {
                    // a non-success result is not forwarded; it ends in the generic error below
                    response.errorCode
                    throw UninitializedPropertyAccessException("lateinit property response has not been initialized")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The error carries only the fixed code "-1"; the exception's own details reach
                // only the stack trace and the logger, never the collector.
                emit(Resource.Error(errorCode = "-1"))
                ErrorLogger.d(e.getTruncatedClassName(), e)
            }
            // Null whenever an exception was caught, so a failed call ends after Loading and Error
            // with no further emission.
            successResult?.let { emit(it) }
        }
    }
}
