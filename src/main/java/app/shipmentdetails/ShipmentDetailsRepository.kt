/*
 * Contract for loading one shipment's details by tracking number as a flow of resource-wrapped
 * state holders.
 */
package app.shipmentdetails

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface ShipmentDetailsRepository {
    fun fetchShipmentDetails(trackingNumber: String): Flow<Resource<DataStateHolder?>>
}
