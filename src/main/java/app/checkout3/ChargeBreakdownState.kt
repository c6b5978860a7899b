package app.checkout3

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData

/**
 * The charges the service computed for a delivery change, with the status code of a refused
 * request and the request's [DataStateHolder.dataState], message and error code.
 */
class ChargeBreakdownState(var response: GetChargeInfoResponseData? = null) : DataStateHolder() {
    /** The compiled form that callers write as `ChargeBreakdownState(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    var statusCode: String? = null

    /** The request's [dataState], under the name that the charge screens read. */
    val status: DataState? get() = dataState
}
