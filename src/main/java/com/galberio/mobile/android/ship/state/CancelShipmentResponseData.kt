/*
 * Holds a cancel-shipment result as a DataStateHolder, defaulting to an empty
 * VoidShipmentResponse.
 */
package com.galberio.mobile.android.ship.state

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.shipping.label.data.VoidShipmentResponse

class CancelShipmentResponseData(
    val value: VoidShipmentResponse? = VoidShipmentResponse()
) : DataStateHolder()
