/*
 * Declares one call that ships a package from a ShipPackageRequest, streaming the resulting
 * PackageShipmentViewState wrapped in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import payment.PackageShipmentViewState

interface PaymentReviewService {

    fun shipPackage(shipPackageRequest: ShipPackageRequest): Flow<Resource<PackageShipmentViewState>>
}
