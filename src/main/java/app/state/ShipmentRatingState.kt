/*
 * Screen state that holds a shipment rating response, starting from a default-built one.
 */
package app.state

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse

class ShipmentRatingState : BaseState() {
    var shipmentRating: ShipmentRatingResponse = ShipmentRatingResponse()
}
