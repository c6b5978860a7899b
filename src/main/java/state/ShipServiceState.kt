package state

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse

/**
 * The ship screen's rate-service state: the [DataState] of the rates request that filled it, which
 * the ship screens read as [loadState].
 */
class ShipServiceState() : DataStateHolder() {
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    val loadState: DataState? get() = dataState

    /** The services the request rated, once it succeeded. */
    var shipmentRating: ShipmentRatingResponse? = null
}
