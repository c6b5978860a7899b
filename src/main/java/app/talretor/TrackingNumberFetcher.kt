/*
 * Declares a callable that maps a tracking number to a Flow of a Resource-wrapped, nullable
 * ResponseWrapper.
 */
package app.talretor

import uspsdata.ResponseWrapper
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface TrackingNumberFetcher {
    operator fun invoke(trackingNumber: String): Flow<Resource<ResponseWrapper?>>
}
