package app.service.contract

import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import kotlinx.coroutines.flow.Flow as Flow2
import com.galberio.mobile.android.util.Resource
import payment.PackageShipmentViewState

/**
 * Ships a package from a reviewed payment request.
 */
interface PaymentReviewService {

    fun shipPackage(shipPackageRequest: ShipPackageRequest): Flow2<Resource<PackageShipmentViewState>>
}
