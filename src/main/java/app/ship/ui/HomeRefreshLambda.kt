/*
 * Consumes a one-shot home refresh flag handed between back stack entries. The key's presence is
 * checked on the current entry, but its value is read from, and then removed from, the previous
 * entry. The value defaults to false when that entry or value is missing. Removing the key there
 * stops the reload from repeating. The saved promo code is loaded on every run, whether or not the
 * flag was present.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
class HomeRefreshLambda(
    private val entry: NavBackStackEntry,
    private val refreshState: MutableState<Boolean>,
    private val navController: NavController,
    private val viewModel: ShipPackageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
            // Take over the refresh flag handed back through the previous entry, then clear it there
            refreshState.value =
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.get<Boolean>("isHomeDataRefreshRequired") ?: false
            viewModel.loadPaymentMethodsIfNeeded()
            viewModel.saveAddressFlag.value = true
            val sh = navController.previousBackStackEntry?.savedStateHandle
            if (sh != null) {
                sh.remove<Boolean>("isHomeDataRefreshRequired")
            }
        }
        viewModel.loadSavedPromoCode()
    }
}
