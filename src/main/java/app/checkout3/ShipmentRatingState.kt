/*
 * Holds a shipment rating response as a charge state, defaulting to an empty response.
 */
package app.checkout3

import app.uistate.ChargeState
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse

class ShipmentRatingState(
  var shipmentRatingResponse: ShipmentRatingResponse = ShipmentRatingResponse()
) : ChargeState()
