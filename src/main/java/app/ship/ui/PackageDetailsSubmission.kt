/*
 * Turns either a session or shipment details into one package selection and passes it to
 * applyPackageSelection with the view models and context. Only the first package goes across, with
 * the count passed separately. When neither branch's condition holds, nothing is applied.
 */
package app.ship.ui

import android.content.Context
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.AppConfig
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.minolin.model.Packages
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.ship.ui.AddressEntryScreens.applyPackageSelection
import app.util.StringChecks

// Takes the package data from the session when there is one and native ship is on,
// otherwise from the shipment details.
fun packageDetailsSubmission(
    session: SessionItems?,
    shipPackageViewModel: ShipPackageViewModel,
    entryFieldViewModel: EntryFieldViewModel,
    context: Context,
    shipmentPackageDetails: ShipmentPackageDetails?
) {
    // The two branches check different flags: AppConfig.nativeShipEnabled here and the view
    // model's isNativeShippingEnabled below.
    if (StringChecks.hasValue(session?.id) && AppConfig.nativeShipEnabled) {
        val account = session?.sessionData?.account?.number
        val packageResponse = session?.sessionData?.packages
        val packageCount = session?.sessionData?.packages?.size
        val packageVerify = packageResponse?.let { it.firstOrNull() }
        // When the packages list is null the count falls back to 1, but an empty list gives 0 with
        // a null package. With three packages, the first is passed and the count is 3.
        applyPackageSelection(account, packageVerify, shipPackageViewModel, entryFieldViewModel, context, packageCount?: 1)
    } else if (shipmentPackageDetails != null && shipPackageViewModel.isNativeShippingEnabled) {
        val account = shipmentPackageDetails.selectedValroRen.accountNumber
        val packageVerify = shipmentPackageDetails.packageItems.firstOrNull()
        // String fields are parsed leniently: a weight of "2.5" becomes 2.5, while a length of
        // "10.5" or any non-numeric text becomes null, because toIntOrNull accepts only whole
        // numbers.
        val packageResponse = packageVerify?.let { packageItem ->
                Packages(
                    description = packageItem.desc,
                    packageTypeCd = packageItem.packageType,
                    weight = packageItem.weight.toDoubleOrNull(),
                    length = packageItem.length.toIntOrNull(),
                    width = packageItem.width.toIntOrNull(),
                    height = packageItem.height.toIntOrNull()
                )
            }
        // The count comes from the details' own field, not from the size of packageItems.
        val packageCount = shipmentPackageDetails.packageCount
        applyPackageSelection(account, packageResponse, shipPackageViewModel, entryFieldViewModel, context, packageCount)
    }

}
