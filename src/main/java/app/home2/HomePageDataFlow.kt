/*
 * Emits the home page address-token data into a flow: first a Loading resource, then the result of
 * the repository's fetchAddressToken as wrapped by the network client's callApi.
 */
package app.home2

import app.di.LogHelper
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class HomePageDataFlow(
    private val owner: HomeRepository,
    private val pageId: String,
    private val locale: String
) {
    companion object {
        private const val HOME_FROM_DATA_SOURCE = "From Data source Home page : "
    }
    suspend operator fun invoke(collector: FlowCollector<Resource<HomePageAddressTokenResponse>>) {
        // Loading goes out before the network call so collectors can show progress while it runs.
        collector.emit(Resource.Loading())
        LogHelper.logMessage(HOME_FROM_DATA_SOURCE, pageId)
        val wrappedResponse = owner.networkClient.callApi(
            block = { owner.fetchAddressToken(locale, pageId) }
        )
        if (wrappedResponse.data != null) {
            val data = wrappedResponse.data as HomePageAddressTokenResponse
        }
        // The wrapped result is emitted whether it holds data or an error.
        collector.emit(wrappedResponse)
    }
}
