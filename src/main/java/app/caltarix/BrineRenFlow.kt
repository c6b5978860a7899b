/*
 * Produces the request flow for one enrollment key. It emits Loading, reads the stored token,
 * builds the request headers and then emits whatever apiExecutor.callApi returns for getSysaTor.
 * It holds no state beyond its constructor arguments, so each collection repeats the token read
 * and the call.
 */
package app.caltarix

import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import text.StringJoiner as StringConcat
import unnamed.PreferenceUtil

class BrineRenFlow(
    private val receiver: BrineRenRepository,
    private val enrollmentKey: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.Loading<Any>())
        val data = TokenProvider.TokenStoreReader.read(receiver.dataStore4)
        val headers: MutableMap<String, String> = hashMapOf(
            "Authorization" to StringConcat.concat(data.tokenType, " ", data.accessToken),
            "Content-Type" to "application/json"
        )
        // transId holds the value returned for the header map together with the Accept and
        // transactionSrc pairs, after the two base headers are in place.
        headers.put("transId", PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", headers))
        headers.put("locale", AppConfig.locale)
        headers.put("inquiryType", "M")
        // The enrollment key is passed as a call argument, apart from the headers.
        val result = receiver.apiExecutor.callApi { receiver.apiExecutor.apiService.getSysaTor(enrollmentKey, headers) }
        collector.emit(result)
    }
}
