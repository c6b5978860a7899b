/*
 * Copies the selected location's drop-location model into a Compose state holder when the model is
 * present.
 */
package app.droplocation

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import storelocator.StoreLocatorState

internal fun dropLocationSyncLambda(
    viewModel: StoreLocatorState,
    dropLocationState: MutableState<DropLocationModel?>
) {
    // A null model leaves the state's earlier value in place rather than clearing it.
    if (viewModel.selectedLocation.value.dropLocationModel != null) {
        val droplocationModel =
            viewModel.selectedLocation.value.dropLocationModel
        dropLocationState.value = droplocationModel
    }
}
