/*
 * Handles a continue click: it calls onDismissed, then takes one of the two paths below, and last
 * launches a promo modal close event for the shipment on the given scope.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import androidx.navigation.NavController
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContinueClickAction(private val shipment: ShipPackageViewModel,
                          private val navController: NavController,
                          private val viewModel: EntryFieldViewModel,
                          private val coroutineScope: CoroutineScope,
                          private val onDismissed: () -> Unit
): () -> Unit {

    override fun invoke() {
        onDismissed()
        // The view model path runs when requestUpdated is set and dimensionsAndWeightUpdated
        // holds, or when the weight is empty or zero and its error is already showing; otherwise
        // it continues with the shipment's selected service card.
        if ((viewModel.requestUpdated.value && viewModel.dimensionsAndWeightUpdated()) ||
            (viewModel.ifWeightIsEmptyOrZero() && viewModel.showPackageWeightError.value) ) {
            viewModel.dismissKeyboardAndInvokeAPI()
        } else {
            continueWithServiceCard(shipment, viewModel, navController, shipment.selectedServiceCard)
        }
        coroutineScope.launch { PromoInfoModalCloseEvent.emit(shipment) }
    }
}
