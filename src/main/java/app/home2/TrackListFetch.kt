/*
 * Fetches home-page track-list data for the given tracking items. It emits Loading, sorts the
 * items with the latest timestamp first, and posts their tracking numbers under "trackingNumbers"
 * with token-based headers. It then emits the network client's result.
 */
package app.home2

import app.di.LogHelper
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class TrackListFetch(
    private val fromDataSource: String,
    private val repository: HomeRepository,
    private val trackingItems: List<TrackingItem>
) {
    suspend  fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(Resource.Loading())
        LogHelper.logMessage("From Data source get TrackList Data : ", fromDataSource)

        val trackingNumberList = mutableMapOf<String, List<String>>()
        val sortedItem: MutableList<String> = mutableListOf()
        // With timestamps 5 and 9, the number for 9 is sent first.
        val sortedTrackingItems = trackingItems.sortedWith(TrackingTimeComparator())
        sortedTrackingItems.forEach { trackingItem ->
            sortedItem.add(trackingItem.trackingNumber)
        }
        trackingNumberList["trackingNumbers"] = sortedItem
        // Anything stored other than a TokenData, including null, makes this cast throw before any
        // request is made.
        val tokenData = TokenProvider.readToken(repository.dataStore) as TokenData

        val source = repository.networkClient.callApi(IsReadFromFileSource) {
            val requestUrl = AppConfig.baseUrl + "/api/molws/v2/homepage/tracklist"
            // Token type and access token are joined by one space, e.g. "Bearer" and "x" give
            // "Bearer x".
            val authHeader: String = tokenData.tokenType + " " + tokenData.accessToken
            val headers = mutableMapOf<String, String>().apply {
                this["Authorization"] = authHeader
                this["Content-Type"] = "application/json"
                this["Accept"] = "*/*"
                // The helper receives the transaction source, the data source and this header map.
                this["transId"] =
                    PreferenceUtil.putPairsAndGetId(
                        "transactionSrc", "MOBILE",
                        "fromDataSource", fromDataSource, this
                    )
            }
            repository.networkClient.apiService.getHomePageTrackList(
                requestUrl, headers, trackingNumberList, AppConfig.channel
            )
        }
        // Both branches emit the same source, so it is emitted whether or not it carries data.
        val trackListData: HomePageTrackListResponse? = source.data
        trackListData?.let {
            collector.emit(source)
        } ?: kotlin.run {
            collector.emit(source)
        }
    }

}
