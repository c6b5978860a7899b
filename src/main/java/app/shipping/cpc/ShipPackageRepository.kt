/*
 * Contract that turns a ship-package request into a flow of shipment view-state resources.
 */
package app.shipping.cpc

import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import payment.PackageShipmentViewState

interface ShipPackageRepository {
    fun shipPackage(shipPackageRequest: ShipPackageRequest): Flow<Resource<PackageShipmentViewState>>
}
