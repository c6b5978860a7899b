/*
 * Implements the fetcher by passing the tracking number straight to a TrackingNumberSource and
 * returning its Flow unchanged, with no mapping, caching or error handling of its own.
 */
package app.talretor

import uspsdata.ResponseWrapper
import app.trackingsource.TrackingNumberSource
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class TrackingNumberFetcherImpl(private val repository: TrackingNumberSource) :
    TrackingNumberFetcher {
    override operator fun invoke(trackingNumber: String): Flow<Resource<ResponseWrapper?>> {
        return repository.invoke(trackingNumber)
    }
}
