/*
 * Handles a tap on a device-contact row. It reports the tap, checks the picked address's country,
 * and then either stores an error message id in viewModel.selectedAddress or hands the address
 * back by viewModel.sourceType. Data passes through NavController saved-state handles, so each
 * write must land on whichever entry is previous or current at that moment, and this fixes the
 * order of pops and writes.
 */
package app.address8

import addressbook.AddressBookViewModel
import app.support.AddressType2 as AddressType
import app.support.AppConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracing.TraceContext.AnalyticsLoggerHolder
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.core.model.AddressDetails
import androidx.navigation.NavController
import androidx.navigation.NavController as m
import app.support.getUnsupportedCountryMessageId
import java.util.Locale

/**
 * Invoked when a contact row is selected: checks whether the picked
 * address's country is supported and, if it is, hands the address on to the
 * screen selected by `viewModel.sourceType`.
 */

internal class ContactSelectionAction(
    private val scope: CoroutineScope,
    private val viewModel: AddressBookViewModel,
    private val navController: NavController,
    private val addressList: AddressList,
    private val context: Context,
    private val countryCode: String
) : Function0<Unit> {
    override fun invoke() {
        // Launched and not awaited, so the event may still be sending after the navigation below
        // has already happened.
        scope.launch { SelectContactAnalytics(viewModel).invoke() }
        AnalyticsLoggerHolder.getInstance()?.log("Acme Contact Selected")
        // Outside dcoMode the country is checked only when selectionType is
        // DEVICE_CONTACTS_SHIP_FROM, and other types skip the check; in dcoMode the view model
        // compares the country with countryCode instead.
        val unsupportedCountryMessage: Int? = if (!viewModel.dcoMode) {
            if (viewModel.selectionType == AddressType.DEVICE_CONTACTS_SHIP_FROM) {
                // Both the address country and every configured code are lowercased with
                // Locale.ROOT, so "US" and "us" match regardless of the device's locale.
                val lowerCase2 = addressList.physicalAddress.country.lowercase(Locale.ROOT)
                getUnsupportedCountryMessageId(
                    lowerCase2,
                    ArrayList(AppConfig.countries.map { it.code.lowercase(Locale.ROOT) })
                )
            } else {
                null
            }
        } else {
            viewModel.validateCountryCode(addressList.physicalAddress.country, countryCode)
        }
        // A non-null id stops here without any navigation, leaving the screen open with the
        // message id in selectedAddress.
        if (unsupportedCountryMessage != null) {
            AnalyticsLoggerHolder.getInstance()?.log("Acme Contact Non US Address")
            viewModel.selectedAddress.value = unsupportedCountryMessage
        } else {
            AnalyticsLoggerHolder.getInstance()?.log("Acme Contact Valid US Address")
            when (viewModel.sourceType) {
                // These sources receive the raw AddressList under "Selected_Address". The list is
                // then popped inclusively with its state saved, and currentDestination!! throws if
                // there is no current destination.
                8, 101, 6 -> {
                    navController.previousBackStackEntry?.savedStateHandle?.set("Selected_Address", addressList)
                    navController.popBackStack(navController.currentDestination!!.id, true, true)
                }
                12 -> navigateWithAddress(navController, viewModel.toAddressDetails(addressList))
                4 -> {
                    // The address must be written before navigating away, while previousBackStackEntry still returns
                    // the entry that expects "addressData".
                    navController.previousBackStackEntry?.savedStateHandle?.set("addressData", viewModel.toAddressDetails(addressList))
                    // Removes the picker and every entry above it before going to ShipPackageUI,
                    // so no picker entry stays on the back stack.
                    navController.popBackStack(Destination.PickAddressFromContactScreen(), true)
                    navController.navigate(ShipDestination.ShipPackageUI) { popUpTo(ShipDestination.ShipPackageUI, PopUpToInclusiveBuilder()) }
                }
                102 -> {
                    // Read before navigateUp, while the previous entry is still the one that
                    // opened this list; a missing value falls back to NONE.
                    val addressType = navController.previousBackStackEntry?.savedStateHandle?.get<AddressType>("addressType")
                        ?: AddressType.NONE
                    // Any type other than the two ship-from types maps to ship-to, so NONE (or an
                    // absent value) gives DEVICE_CONTACTS_SHIP_TO.
                    val targetType =
                        if (addressType != AddressType.DEVICE_CONTACTS_SHIP_FROM && addressType != AddressType.EDIT_SHIP_FROM) {
                            AddressType.DEVICE_CONTACTS_SHIP_TO
                        } else {
                            AddressType.DEVICE_CONTACTS_SHIP_FROM
                        }
                    // navigateUp() runs first, so the three writes below go to whatever entry is the
                    // previous one after it.
                    navController.navigateUp()
                    navController.previousBackStackEntry?.savedStateHandle?.set("addressData", viewModel.toAddressDetails(addressList))
                    navController.previousBackStackEntry?.savedStateHandle?.set("addressType", targetType)
                    navController.previousBackStackEntry?.savedStateHandle?.set("typeAheadFrom", viewModel.sourceType ?: 8)
                }
                9 -> {
                    val details = viewModel.toAddressDetails(addressList)
                    val intent = Intent()
                    intent.putExtra("contactBookResult", details)
                    // The cast throws if context is not an Activity. The result intent carries the
                    // details under "contactBookResult", and finish closes the screen.
                    val activity = context as Activity
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                10 -> {
                    // The list is popped first, so openAddressForm stores the entry on the screen
                    // underneath, which becomes the form's previous entry.
                    navController.popBackStack()
                    openAddressForm(navController, "ADD", addressList, viewModel.entryPoint)
                }
                11 -> {
                    navController.popBackStack()
                    openAddressForm(navController, "EDIT", addressList, viewModel.entryPoint)
                }
                else -> {
                    // Pops back to ShipPackageUI but keeps it, then writes the address to the
                    // previous entry.
                    navController.popBackStack<ShipDestination.ShipPackageUI>(inclusive = false)
                    navController.previousBackStackEntry?.savedStateHandle?.set("addressData", viewModel.toAddressDetails(addressList))
                }
            }
        }
    }
}

/** The picked address handed back to the screen before the list (sourceType 12), which it closes. */
private fun navigateWithAddress(navController: NavController, details: AddressDetails) {
    // Written before popBackStack, since after the pop previousBackStackEntry would point one
    // entry further back.
    navController.previousBackStackEntry?.savedStateHandle?.set("addressData", details)
    navController.popBackStack()
}

/** The address book's form opened on the picked entry, to add it ("ADD") or change it ("EDIT"). */
private fun openAddressForm(navController: NavController, mode: String, address: AddressList, entryPoint: Int?) {
    navController.currentBackStackEntry?.savedStateHandle?.set("ADDRESS_BOOK_ITEM", address)
    // A null entryPoint becomes an empty string, and edit mode is on only for the exact string
    // "EDIT".
    navController.navigate(ManageAddressBookDestination.AddressBookAddAddressScreen(entryPoint?.toString() ?: "", mode == "EDIT"))
}
