/*
 * A seven-argument provider that ignores every input and returns a new LabelCreatedInitialValues
 * built with no arguments on each call, so callers never share one instance.
 */
package app.payment.shipping

import app.model.parcel.LabelCreatedInitialValues
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails

class ShipmentPackageStateProvider : (String, String, String, ShipmentPackageDetails, List<*>?, List<*>?, String?) -> LabelCreatedInitialValues {
    override fun invoke(p1: String, p2: String, p3: String, p4: ShipmentPackageDetails, p5: List<*>?, p6: List<*>?, p7: String?): LabelCreatedInitialValues {
        return LabelCreatedInitialValues()
    }
}
