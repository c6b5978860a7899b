/*
 * Holds a mutable, non-null shipment detail response in a DataStateHolder, starting from an empty
 * response.
 */
package shipment.detail

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.tracking.home.shipmentdetails.model.ShipmentDetailResponse

class ShippingDetailState(
    var shipmentDetailResponse: ShipmentDetailResponse = ShipmentDetailResponse()
) : BaseState()
