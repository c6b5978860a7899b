/*
 * Suspending action that passes a drop location and a selected flag on to the view model's
 * updateSavedLocation.
 */
package app.melronix.viewmodel

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import kotlinx.coroutines.CoroutineScope

class SelectLocationAction(
    private val viewModel: StoreLocatorViewModel,
    private val location: DropLocationModel,
    private val selected: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateSavedLocation(location, selected)
    }
}
