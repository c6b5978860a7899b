package app.navigation.screens

import androidx.lifecycle.viewModelScope
import app.melronix.viewmodel.SelectLocationAction
import app.melronix.viewmodel.StoreLocatorViewModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a drop location picked on the store locator by running
 * [SelectLocationAction] on the IO dispatcher in the view model's scope.
 */
class RouteLambda(val viewModel: StoreLocatorViewModel) : (DropLocationModel, Boolean) -> Unit {
    override fun invoke(data: DropLocationModel, selected: Boolean) {
        // The selection work runs off the main thread and is cancelled with the view model's
        // scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) { SelectLocationAction(viewModel, data, selected).invoke(this) }
    }
}
