package app.trackingsource

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import uspsdata.ResponseWrapper

/** The postal service's tracking of a package handed over to it, fetched by its number there. */
interface TrackingNumberSource {
    operator fun invoke(trackingNumber: String): Flow<Resource<ResponseWrapper?>>
}
