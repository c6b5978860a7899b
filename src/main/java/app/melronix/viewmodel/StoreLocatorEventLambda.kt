package app.melronix.viewmodel

import app.support.Logger2
import storelocator.StoreLocatorData
import storelocator.MyStoreLocationState

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreLocatorEventLambda(private val viewModel: StoreLocatorViewModel) {
    suspend operator fun invoke() {
        // Clears the chosen drop location before fetching again, so a stale selection is never
        // shown.
        viewModel.selectedDropLocationState.value = MyStoreLocationState()
        // An errored drop location state is reset to an empty StoreLocatorData; non-error state is
        // kept as is.
        if (viewModel.dropLocationState.value.isError) {
            viewModel.dropLocationState.value = StoreLocatorData()
        }
        Logger2.e("TAG","Viewmodel: storeLocatorEvents.getMyStoreLocation2")
        viewModel.selectDropLocation()

    }
}
