/*
 * Runs a drop location selection: it clears the current selection, resets the drop location data
 * only when it is in an error state, logs, then asks the view model to select a drop location.
 */
package app.melronix.viewmodel

import app.support.Logger2
import storelocator.StoreLocatorData
import storelocator.MyStoreLocationState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreLocatorEventLambda(private val viewModel: StoreLocatorViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor, which Java callers pass a null continuation. */
    constructor(viewModel: StoreLocatorViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedDropLocationState.value = MyStoreLocationState()
        if (viewModel.dropLocationState.value.isError) {
            viewModel.dropLocationState.value = StoreLocatorData()
        }
        Logger2.e("TAG","Viewmodel: storeLocatorEvents.getMyStoreLocation2")
        viewModel.selectDropLocation()

    }
}
