package app.caltarix

import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import text.StringJoiner as StringConcat
import unnamed.PreferenceUtil

class DriverReleaseFlow(
    private val receiver: BrineRenRepository
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.Loading<Any>())
        val data = TokenProvider.TokenStoreReader.read(receiver.dataStore4)
        // The headers are assembled inside the callApi block, so they are rebuilt whenever that
        // block runs.
        val result = receiver.apiExecutor.callApi {
            val headers: MutableMap<String, String> = hashMapOf(
                "Authorization" to StringConcat.concat(data.tokenType, " ", data.accessToken),
                "Content-Type" to "application/json"
            )
            headers.put("transId", PreferenceUtil.putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", headers))
            headers.put("locale", AppConfig.locale)
            headers.put("driverRelease", "false")
            receiver.apiExecutor.apiService.getLeaveAt(headers)
        }
        collector.emit(result)
    }
}
