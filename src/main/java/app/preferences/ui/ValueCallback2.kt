/*
 * Packs several callbacks into one class chosen by lambdaId: ids 0 to 2 apply the string held in
 * targetViewModel to a semantics receiver, and any other id treats targetViewModel as a store
 * locator view model and the argument as a picked Address.
 */
package app.preferences.ui

import android.location.Address
import app.melronix.viewmodel.StoreLocatorViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import storelocator.LocatorMapState

class ValueCallback2(val targetViewModel: Any?, val lambdaId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (lambdaId) {
            0 -> { val d = targetViewModel as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            1 -> { val d = targetViewModel as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            2 -> { val d = targetViewModel as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            else -> { val vm = targetViewModel as StoreLocatorViewModel
                      val newAddress = value as Address
                      // Reads the current state from filterSheetStateFlow, copies it with the new
                      // address and writes the copy to filterSheetState; the other copy arguments
                      // are passed as they stand.
                      vm.filterSheetState.value = LocatorMapState.copy(
                          (vm.filterSheetStateFlow.value as LocatorMapState),
                          null, null, newAddress, false, 191
                      ) }
        }
    }
}
