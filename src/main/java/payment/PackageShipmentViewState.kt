package payment

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel

/** [DataStateHolder] for shipment response data. */
class PackageShipmentViewState(
    var shipmentResponse: PackageShipmentResponseModel = PackageShipmentResponseModel()
) : DataStateHolder()
