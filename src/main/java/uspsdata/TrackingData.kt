package uspsdata

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.uspstrack.data.model.EvvaRenResponse

/**
 * The postal service's tracking of a package handed over to it, as its details screen shows it:
 * the state of the request, its answer ([uspsResponse]) or its error (message, code and HTTP status).
 */
class TrackingData : DataStateHolder() {
    var uspsResponse: EvvaRenResponse? = null
    var statusCode: Int? = null

    /** The answer under the name the postal details screen reads it by. */
    val trackingResponse: EvvaRenResponse? get() = uspsResponse

    /** The request's state under the name the postal details screen reads it by. */
    val status: DataState? get() = dataState
}
