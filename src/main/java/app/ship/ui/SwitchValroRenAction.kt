/*
 * Runs tracking without waiting for it and clears isSelected on every shipper account. It then
 * marks the account whose number matches accountInfo, serializes the list to JSON with Jackson and
 * passes the string to the SwitchValroRen destination.
 */
package app.ship.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import app.addressbook.viewmodel.ShipPackageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tracks the event, marks the active shipper account in the list, then navigates to the
 * Switch Shipper Account screen with that list serialized into
 * [ShipDestination.SwitchValroRen].
 */
class SwitchValroRenAction(
    private val coroutineScope: CoroutineScope,
    private val accountInfo: MutableState<ValroRenModel>,
    private val shipperAccounts: List<ValroRenModel>,
    private val navController: NavController,
    private val accountViewModel: ShipPackageViewModel,
) : () -> Unit {
    override fun invoke() {
        // Fire-and-forget: navigation below does not wait for tracking to finish.
        coroutineScope.launch {
            profileDropdownTracking(accountViewModel)
        }
        // The flags live on the shared list objects, so earlier selections have to be cleared
        // first.
        shipperAccounts.forEach{
            it.isSelected = false
        }
        // An empty account number leaves every account unselected.
        if (accountInfo.value.accountNumber.isNotEmpty()) {
            // With duplicate numbers, only the first match is marked.
            val selectedAcct = shipperAccounts.firstOrNull { it.accountNumber == accountInfo.value.accountNumber }
            selectedAcct?.isSelected = true
        }

        // Serialization comes after the flags are set, so the JSON carries the selection.
        val json = jacksonObjectMapper().writeValueAsString(shipperAccounts)
        navController.navigate(ShipDestination.SwitchValroRen(valroRen = json))
    }
}
