/*
 * Suspending action that asks the view model's location repository to check one drop location, and
 * selects it only when the check returns true.
 */
package app.melronix.viewmodel

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import kotlinx.coroutines.CoroutineScope

class ConfirmLocationAction(
    private val viewModel: StoreLocatorViewModel,
    private val location: DropLocationModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.locationRepository.checkLocation(location)) {
            viewModel.selectDropLocation()
        }
    }
}
