/*
 * DataStateHolder subclass holding a mutable package shipment response, which starts as a
 * default-constructed model.
 */
package app.checkout3

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel

class PackageShipmentState(
    var response: PackageShipmentResponseModel = PackageShipmentResponseModel()
): BaseState()
