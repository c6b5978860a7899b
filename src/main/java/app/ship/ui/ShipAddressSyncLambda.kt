/*
 * Copies contact names and ship-from and ship-to data from the package view model into the entry
 * field model. It then recomputes whether the address is valid and copies the account number.
 * Last, it revalidates the service, unless a package item was handed back. The two address states
 * are written through a cast to MutableState<Any?>, which assigns whatever values the ship data
 * states hold.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.isUsCountry
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
class ShipAddressSyncLambda(
    private val model: EntryFieldViewModel,
    private val viewModel: ShipPackageViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.shipToContactName = viewModel.shipToAddressDetails.name
        model.shipFromContactName = viewModel.shipFromAddressDetails.name
        (model.shipFromAddress as MutableState<Any?>).value = viewModel.shipFromShipData.value
        (model.shipToAddress as MutableState<Any?>).value = viewModel.shipToShipData.value
        // True only when every condition holds: both country-supported checks return false, both
        // input texts are non-empty, and both package address country codes pass isUsCountry. For
        // example, an empty ship-to input alone makes the result false.
        model.isValidAddress.value =
            !viewModel.isShipToCountrySupported()
            && !viewModel.isShipFromCountrySupported()
            && viewModel.shipFromInput.value.value.length > 0
            && viewModel.shipToInput.value.value.length > 0
            && isUsCountry(viewModel.shipFromPackageAddress.value.countryCode)
            && isUsCountry(viewModel.shipToPackageAddress.value.countryCode)
        model.valroRenNumber.value = viewModel.valroRen.value.accountNumber

        // Only revalidate when no package item was handed back through the previous entry
        if (!(navController.previousBackStackEntry != null
                && navController.previousBackStackEntry?.savedStateHandle?.contains("selectedPackageItem") == true)) {
            // This also runs when there is no previous entry at all, because the guard needs both
            // a previous entry and the key in order to skip.
            model.validateAndUpdateService()
        }
    }
}
