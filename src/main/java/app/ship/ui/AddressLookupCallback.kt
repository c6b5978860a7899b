/*
 * Handles the result of an address-picking activity. It turns the returned contact into an
 * AddressDetails, stores it in the shared ref, and then either reports an unsupported-country
 * error on the view model or sends the address to one of two AddressEntryScreens routes. An
 * address that lacks a country, or lacks a postal code its country needs, goes to the missing-info
 * screen. That happens only when the ship-from and ship-to country codes are also blank or also
 * need a postal code.
 */
package app.ship.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.AddressType2
import app.support.AddressMapper
import app.support.AppConfig
import app.support.PickupValueUtils
import app.support.getUnsupportedCountryMessageId
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import kotlin.jvm.internal.Ref

class AddressLookupCallback(
    private val addressRef: Ref.ObjectRef<AddressDetails?>,
    private val context: Context,
    private val addressMapper: AddressType2,
    private val viewModel: ShipPackageViewModel,
    private val navController: androidx.navigation.NavController
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val vm = viewModel
        val from = vm.shipFromPackageAddress

        // The cast throws if the callback is given anything other than an ActivityResult.
        val activity = result as ActivityResult
        val data: Intent? = activity.data
        val address: AddressDetails

        // A result without a data intent leaves both the ref and the view model untouched.
        if (data == null) return
        address = AddressMapper.resolveContactAddress(activity, context, addressMapper)

        // The ref is filled before the country check, so it keeps the address even when that
        // country is then rejected.
        addressRef.element = address

        val country = address.country.lowercase()
        val countryCodes = AppConfig.countries.map { it.code.lowercase() }
        // Both sides are lowercased, so "US" and "us" compare alike; a non-null id is taken as an
        // error message resource.
        val errorRes = getUnsupportedCountryMessageId(country, ArrayList(countryCodes))
        if (errorRes != null) {
            vm.setAddressErrorRes(errorRes)
        } else {
            val nav = navController
            val savedState = nav.currentBackStackEntry?.savedStateHandle
            savedState?.get<AddressDetails>("addressData")
            val addr = address

            // Complete means a non-empty country plus either a zip or a country that waives the
            // postal code; an empty country always fails.
            val cond = addr.country.length > 0 &&
                    (addr.zipCode.length > 0 || !PickupValueUtils.requiresPostalCode(addr.country))
            if (!cond) {
                // Fall back to the country codes of the ship-from and ship-to addresses
                val toContact = vm.shipToPackageAddress

                // Both package addresses must hold a non-null value here, or the cast throws.
                val fromCountry: String? = (from.value as PackageAddress).countryCode

                val condFrom = fromCountry == null ||
                        fromCountry.length == 0 ||
                        PickupValueUtils.requiresPostalCode((from.value as PackageAddress).countryCode)
                if (condFrom) {
                    val toCountry: String? = (toContact.value as PackageAddress).countryCode

                    val condTo = toCountry == null ||
                            toCountry.length == 0 ||
                            PickupValueUtils.requiresPostalCode((toContact.value as PackageAddress).countryCode)
                    if (condTo) {
                        // Reached only when the picked address is incomplete and neither package
                        // address has a country code that waives the postal code.
                        AddressEntryScreens.navigateToMissingContactInfo(vm, nav, addr)
                    } else {
                        AddressEntryScreens.onAddressSelected(vm, nav, addr)
                    }
                } else {
                    AddressEntryScreens.onAddressSelected(vm, nav, addr)
                }
            } else {
                AddressEntryScreens.onAddressSelected(vm, nav, addr)
            }
        }
    }
}
