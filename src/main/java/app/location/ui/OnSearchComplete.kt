/*
 * Finishes a filter search by reacting to which location types are selected.
 */
package app.location.ui

import android.location.Location
import androidx.compose.material3.BottomSheetScaffoldState
import app.filter.FilterType
import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pickup.PickUpStep
import androidx.compose.runtime.State
class OnSearchComplete(
    private val currentLocation: Location,
    private val viewModel: PickUpLocationViewModel,
    private val scope: CoroutineScope,
    private val sheetController: BottomSheetScaffoldState,
    private val locationTypeState: State<List<FilterType>>,
) : () -> Unit {
    override fun invoke() {
        val locationTypeList = locationTypeState.value
        when {
            // An empty list also has no selected item, so in both cases only noLocations is set
            // and the step stays as it is.
            locationTypeList.isEmpty() || locationTypeList.none { it.isSelected } -> viewModel.noLocations.value = true
            else -> {
                // When at least one type is selected, the current location is stored before the
                // sheet is shown.
                SetCurrentLocation(viewModel, currentLocation)
                // Showing the sheet runs in scope, so the step change below does not wait for it.
                scope.launch { SheetShowEffect(sheetController) }
                viewModel.screenStep.value = PickUpStep.LOCATION_LIST
            }
        }
    }
}
