package uspsdata

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.uspstrack.data.model.EvvaRenResponse

/** The postal tracking service's answer, with the state of the request that fetched it. */
class ResponseWrapper(val trackingServiceResponse: EvvaRenResponse?) : DataStateHolder()
