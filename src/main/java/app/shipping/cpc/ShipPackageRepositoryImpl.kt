/*
 * Returns the review service's shipPackage flow for the request as is, adding no mapping, caching
 * or error handling; collecting it is up to the caller.
 */
package app.shipping.cpc

import app.service.contract.PaymentReviewService
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import payment.PackageShipmentViewState

class ShipPackageRepositoryImpl(private val api: PaymentReviewService) : ShipPackageRepository {
    override fun shipPackage(shipPackageRequest: ShipPackageRequest): Flow<Resource<PackageShipmentViewState>> =
        api.shipPackage(
            shipPackageRequest
        )
}
