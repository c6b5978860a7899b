/*
 * Holds the void shipment response on the shared base state, starting from a default-constructed
 * response.
 */
package app.labelpage

import com.galberio.mobile.android.payment.shipping.label.data.VoidShipmentResponse
import app.screen.compose.DataStateHolder as BaseState
class VoidShipmentState(
  var shipmentResponse: VoidShipmentResponse = VoidShipmentResponse()
): BaseState()
