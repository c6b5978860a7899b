/*
 * Turns an activity result into an AddressDetails and decides where that address goes. First the
 * resolved country is checked: through the view model in dco mode, or against the configured
 * country codes for ship-from device contacts. If the check fails, a message id is stored in
 * viewModel.selectedAddress and nothing else happens. Otherwise a tracking job is launched on
 * coroutineScope, and viewModel.sourceType chooses the route: hand the address back through saved
 * state and pop, return it to the calling activity, open the add-address screen, save it, or move
 * to the package or missing-info screens.
 */
package app.address8

import androidx.navigation.NavHostController
import androidx.navigation.NavController as m
import addressbook.AddressBookViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.support.AddressMapper
import app.support.AddressType2 as AddressType
import app.support.AppConfig
import app.support.getUnsupportedCountryMessageId
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.ship.ui.MultiActionHandler
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import androidx.activity.result.ActivityResult
import androidx.navigation.serialization.generateHashCode
import java.util.Locale

/**
 * Both context and currentContext are held. Address resolution and the add-address mapping use
 * context, while only currentContext is cast to Activity to return a result.
 */
internal class AddressResultHandler(
    private val viewModel: AddressBookViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val currentContext: Context,
    private val countryCode: String
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A result with no data intent does nothing, so cancelling the picker leaves the screen
        // and the view model untouched.
        if (result.data != null) {
            val resolvedAddress: AddressDetails = AddressMapper.resolveContactAddress(result, context, viewModel.addressType)
            // Stays null unless a check below finds a problem; null is what lets navigation go
            // ahead.
            var unsupportedCountryMessageId: Int? = null;
            if (viewModel.dcoMode){
                unsupportedCountryMessageId = viewModel.validateCountryCode(resolvedAddress.country,countryCode);
            }else {
                // Outside dco mode, only ship-from device contacts are checked; every other
                // address type skips the country check.
                if (viewModel.addressType == AddressType.DEVICE_CONTACTS_SHIP_FROM) {
                    // Both sides are lowercased with Locale.ROOT so that a country "US" matches a
                    // configured code "us" whatever the device locale.
                    unsupportedCountryMessageId = getUnsupportedCountryMessageId(
                        resolvedAddress.country.lowercase(Locale.ROOT),
                        AppConfig.countries.map { it.code.lowercase(Locale.ROOT) })
                }
            }
                if (unsupportedCountryMessageId != null) {
                    // The message id is written into selectedAddress for the screen to show. No
                    // tracking job is launched and no navigation happens.
                    viewModel.selectedAddress.value = unsupportedCountryMessageId
                } else {
                    // The job is started before the routing below, whichever branch is then taken.
                    h_2.launch(coroutineScope, null, null, ContactSelectedTracker(viewModel, null), 3)
                    // Codes with no branch of their own, and a null sourceType, fall through to
                    // else.
                    when (viewModel.sourceType) {
                        101 -> {
                            // The address is written under "deviceContactAddress" on the entry
                            // below the current one before any pop, so the screen returned to can
                            // read it.
                            navController.previousBackStackEntry?.savedStateHandle?.set("deviceContactAddress", resolvedAddress)
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "addressType", resolvedAddress.addressType)
                            // Pop back to the route's destination, which must be in the graph
                            val routeId = WelviNixDestination.DeliverAnotherAddress.serializer().generateHashCode()
                            // If the route is absent, this throws before anything is popped, so
                            // the back stack is never partly unwound.
                            if (with(navController) { graph.findDestinationComprehensive(routeId, true) } == null) {
                                throw IllegalArgumentException(
                                    "Destination with route " + WelviNixDestination.DeliverAnotherAddress::class.simpleName +
                                        " cannot be found in navigation graph " + navController.graph
                                )
                            }
                            // With inclusive false, DeliverAnotherAddress stays on the stack as
                            // the new top.
                            navController.popBackStack(routeId, false, false)
                        }

                        8 -> {
                            // Same handoff as the 101 branch, but the pop stops at DravoVex.
                            navController.previousBackStackEntry?.savedStateHandle?.set("deviceContactAddress", resolvedAddress)
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "addressType", resolvedAddress.addressType)
                            // Pop back to the route's destination, which must be in the graph
                            val routeId = WelviNixDestination.DravoVex.serializer().generateHashCode()
                            if (with(navController) { graph.findDestinationComprehensive(routeId, true) } == null) {
                                throw IllegalArgumentException(
                                    "Destination with route " + WelviNixDestination.DravoVex::class.simpleName +
                                        " cannot be found in navigation graph " + navController.graph
                                )
                            }
                            // DravoVex remains on the stack because inclusive is false.
                            navController.popBackStack(routeId, false, false)
                        }

                        // Returns the address to whatever started this activity, under
                        // "contactBookResult" with RESULT_OK, then finishes. The cast throws
                        // ClassCastException if currentContext is not an Activity.
                        9 -> {
                            val resultIntent = Intent()
                            resultIntent.putExtra("contactBookResult", resolvedAddress)
                            (currentContext as Activity).setResult(
                                Activity.RESULT_OK,
                                resultIntent
                            )
                            currentContext.finish()
                        }

                        6 -> {
                            // The key here is "Selected_Address", not the "deviceContactAddress"
                            // key used by the 101 and 8 branches.
                            navController.previousBackStackEntry?.savedStateHandle?.set("Selected_Address", resolvedAddress)
                            // Pops inclusively up to the current destination id; the non-null
                            // assertion throws if there is no current destination.
                            navController.popBackStack(navController.currentDestination!!.id, true, false)
                        }
                        10 -> {
                            // The current screen is popped before add-address opens, so going back
                            // from add-address skips this screen.
                            navController.popBackStack()
                            // Opens add-address in "ADD" mode with the address mapped through
                            // toAddressList, passing the view model's loaded flag.
                            navController.navigateToAddAddress(
                                editMode = "ADD",
                                addressId = resolvedAddress.toAddressList(context,viewModel),
                                libraryLoaded = viewModel.hasLoaded
                            )
                        }
                        11 -> {
                            // Same as the 10 branch, except the mode is "EDIT".
                            navController.popBackStack()
                            navController.navigateToAddAddress(
                                editMode = "EDIT",
                                addressId = resolvedAddress.toAddressList(context,viewModel),
                                libraryLoaded = viewModel.hasLoaded
                            )
                        }
                        12 -> {
                            // Saving is left to the navController extension, and no pop or
                            // navigation happens here.
                            navController.saveNewAddress(resolvedAddress)
                        }
                        else -> {
                            // Only a source other than 102 with both country and zip present goes
                            // to the package screen. For example, sourceType 3 with country "US"
                            // and zip "" goes to the missing-info path below.
                            if (viewModel.sourceType != 102 && resolvedAddress.country.isNotEmpty() && resolvedAddress.zipCode.isNotEmpty()) {
                                // Any source except 4 returns to an existing ShipPackageUI; source
                                // 4 opens a new one.
                                if (viewModel.sourceType != 4) {
                                    // Pop back to the route's destination, which must be in the graph
                                    val routeId = ShipDestination.ShipPackageUI.serializer().generateHashCode()
                                    if (with(navController) { graph.findDestinationComprehensive(routeId, true) } == null) {
                                        throw IllegalArgumentException(
                                            "Destination with route " + ShipDestination.ShipPackageUI::class.simpleName +
                                                " cannot be found in navigation graph " + navController.graph
                                        )
                                    }
                                    navController.popBackStack(routeId, false, false)
                                    // Runs after the pop, so the data lands on the entry beneath
                                    // ShipPackageUI.
                                    navController.previousBackStackEntry?.savedStateHandle?.set(
                                        "addressData", resolvedAddress)
                                } else {

                                    // MultiActionHandler(viewModel, 2) configures this navigate
                                    // call.
                                    navController.navigate(
                                        ShipDestination.ShipPackageUI,
                                        MultiActionHandler(viewModel, 2)
                                    )
                                    // After navigate, the previous entry is the screen that was
                                    // current before, and it receives addressData.
                                    navController.previousBackStackEntry?.savedStateHandle?.set(
                                        "addressData", resolvedAddress)
                                }
                            } else {
                                // These keys are written before MissingContactInfoUI is pushed, so
                                // they end up on the entry just below it.
                                navController.currentBackStackEntry?.savedStateHandle?.set(
                                    "addressData", resolvedAddress)
                                navController.currentBackStackEntry?.savedStateHandle?.set(
                                    "addressType", resolvedAddress.addressType)
                                // A null sourceType is stored as 8.
                                navController.currentBackStackEntry?.savedStateHandle?.set(
                                    "typeAheadFrom", viewModel.sourceType ?: 8)

                                // Ship-from and ship-to addresses each get a package form, a
                                // service form and the contact name under side-specific keys. Any
                                // other address type gets only the three keys above.
                                if (resolvedAddress.addressType == AddressType.DEVICE_CONTACTS_SHIP_FROM || resolvedAddress.addressType == AddressType.GOOGLE_TYPE_AHEAD_SHIP_FROM
                                ) {
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "completeAddressShipFrom", AddressBookViewModel.toPackageAddress(resolvedAddress))
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "shipFromForService", AddressBookViewModel.toShipAddress(resolvedAddress))
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "savedContactName", resolvedAddress.name)
                                } else if (resolvedAddress.addressType == AddressType.DEVICE_CONTACTS_SHIP_TO || resolvedAddress.addressType == AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO) {
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "completeAddressShipTo", AddressBookViewModel.toPackageAddress(resolvedAddress))
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "shipToForService", AddressBookViewModel.toShipAddress(resolvedAddress))
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "savedContactName", resolvedAddress.name)
                                }
                                // The missing-info screen is opened with 7 and the current
                                // sourceType, which may be null.
                                navController.navigate(Destination.MissingContactInfoUI(7, viewModel.sourceType))
                            }
                        }
                    }
                }
        }
    }
}
