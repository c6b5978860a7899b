/*
 * Wraps a mutable, nullable shipment detail response in a DataStateHolder, starting from an empty
 * response.
 */
package shipment.detail

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.home.shipmentdetails.model.ShipmentDetailResponse

data class GetShippingDetailResponseData (
    var data: ShipmentDetailResponse? = ShipmentDetailResponse()):DataStateHolder()
