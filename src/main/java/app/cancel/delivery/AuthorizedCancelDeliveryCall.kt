/*
 * Builds an authorized request for cancelling one delivery and sends it through the repository's
 * API service, returning the raw service result. Each invocation reads token data from the
 * repository's data store before the headers are assembled.
 */
package app.cancel.delivery

import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryRequest
import app.support.AppConfig
import app.support.TokenProvider
import unnamed.PreferenceUtil

class AuthorizedCancelDeliveryCall(
    private val repository: CancelDeliveryRepository,
    private val trackingNumber: String,
    val request: CancelDeliveryRequest
){
    suspend operator fun invoke(): Any? {
            val token = TokenProvider.getTokenData(repository.ds)
            // The token type and access token are joined by one space, so a token type of Bearer
            // and a token of abc give "Bearer abc".
            val authHeader = "${token.tokenType} ${token.accessToken}"
            val headers = hashMapOf("Authorization" to authHeader, "Accept" to "*/*")
            headers.put("Content-Type", "application/json")
            // The helper also adds the source and inquiry type entries and yields the transaction id
            headers.put("transId", PreferenceUtil.putPairsAndGetId("transactionSrc", "MOBILE", "inquiryType", "M", headers))
        return repository.api.apiService.cancelDeliveryIntercept(headers, trackingNumber, AppConfig.cancelDeliveryParam, request)
    }
}
