/*
 * Packs several small callbacks into one function object: kind picks the branch, and target holds
 * the object that branch works on. Kind 0 writes a Boolean into the home switch state, kind 1
 * fills a ShipPackageViewModel's ship-from address from an Android Address, kind 2 sets a
 * semantics content description, and any other kind turns a DeliveryOption code into a label.
 * target and arg must have the types the chosen branch casts to, or the casts throw; every branch
 * returns Unit except the last, which returns a String.
 */
package app.hub.ui

import android.location.Address
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.account3.HomeViewModel
import app.addressbook.viewmodel.ShipPackageViewModel
import app.delivery.DeliveryOptionFormatter
import app.delivery.model.DeliveryOption
import app.support.AddressEditType
import app.support.AddressMapper
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress

/**
 * kind is fixed at construction, so each instance always runs the same branch.
 */
class ShipCallbacks(private val target: Any?, private val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                val enabled = arg as Boolean
                viewModel.switchState.value = enabled
                return Unit
            }

            1 -> {
                val viewModel = target as ShipPackageViewModel
                val addressInput = viewModel.addressInput
                // A null Address is allowed; it leaves addressDetails untouched and skips the
                // address update below.
                val address = arg as Address?
                if (address != null) {
                    val type = AddressEditType.EDIT_SHIP_FROM
                    val addressLine = address.getAddressLine(0)
                    // addressDetails takes the line, city, postal code and country code from the
                    // parsed first address line, but takes the state straight from adminArea, and
                    // is marked EDIT_SHIP_FROM.
                    val parsed = AddressMapper.parseAddress(address, addressLine ?: "")
                    val state = address.adminArea ?: ""
                    viewModel.addressDetails = AddressDetails(
                        addressLine1 = parsed.addressLine1,
                        city = parsed.city,
                        state = state,
                        postalCode = parsed.postalCode,
                        countryCode = parsed.countryCode,
                        addressType = type
                    )
                }
                // Missing Address fields become empty strings in both PackageAddress and
                // ShipAddressData.
                val packageAddress = if (address != null) {
                    PackageAddress(
                        address.getAddressLine(0) ?: "",
                        address.locality ?: "",
                        address.adminArea ?: "",
                        address.postalCode ?: "",
                        address.countryCode ?: ""
                    )
                } else {
                    null
                }
                var shipAddressData: ShipAddressData? = null
                if (address != null) {
                    shipAddressData = ShipAddressData(
                        addressLine1 = address.getAddressLine(0) ?: "",
                        city = address.locality ?: "",
                        state = address.adminArea ?: "",
                        postalCode = address.postalCode ?: "",
                        countryCode = address.countryCode ?: ""
                    )
                }
                // The located address is applied only while the address input text is empty, so
                // text already entered is kept.
                if (packageAddress != null && addressInput.value.value.isEmpty() &&
                    addressInput.value.value.isEmpty()
                ) {
                    viewModel.updateAddress(packageAddress.addressLine1 ?: "", packageAddress)
                    viewModel.selectedPackageAddress.value = packageAddress
                    viewModel.shipAddressData.value = shipAddressData ?: ShipAddressData()
                }
                return Unit
            }

            2 -> {
                val text = target as String
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = text
                return Unit
            }

            else -> {
                target as DeliveryOptionFormatter
                val option = arg as DeliveryOption
                // Codes 1 and 6, 2 and 7, and 3 and 8 each share a label, and 4 has its own; any
                // other code, such as 5, gives an empty string.
                return when (option.code) {
                    1, 6 -> "Pickup At Shipco Location"
                    2, 7 -> "Deliver to Another Address"
                    3, 8 -> "Deliver on Another Day"
                    4 -> "2-Hour Confirmed Window"
                    else -> ""
                }
            }
        }
    }
}
