/*
 * Picks the bottom sheet body from the view model's current step: the location list for
 * LOCATION_LIST, and the filter sheet for every other step. The filter sheet's callbacks are small
 * callable classes that dismiss the sheet, change a filter or finish a search.
 */
package app.location.ui

import android.location.Location
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.filter.FilterType
import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import kotlinx.coroutines.CoroutineScope
import app.pickup.state.PickUpLocationState
import androidx.navigation.NavHostController
import pickup.PickUpStep
import androidx.compose.runtime.State
/**
 * Despite its name, scaffoldState is a navigation controller. sheetController goes to the list
 * screen, while sheetState goes to the filter callbacks.
 */
@Composable
fun ColumnScope.BottomSheetContent(
    viewModel: PickUpLocationViewModel,
    scaffoldState: NavHostController,
    locationData: PickUpLocationState,
    sheetController: BottomSheetScaffoldState,
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    currentLocation: Location,
    locationTypeState: State<List<FilterType>>,
) {
    when (viewModel.screenStep.value) {
        PickUpStep.LOCATION_LIST -> {
            LocationSheetScreen(
                scaffoldState = scaffoldState,
                locationList = locationData.locationList,
                sheetController = sheetController,
                scope = scope,
                isDarkTheme = viewModel.statewideFlag.value,
                viewModel = viewModel,
            )
        }

        else -> {
            // Any step other than LOCATION_LIST falls through to this filter sheet.
            LocationFilterSheet(
                locationType = locationTypeState.value,
                onButtonClicked = remember(scope, sheetState, viewModel) {
                    // Each callback is remembered against the values it captures. A new one is
                    // built only when a key changes, so the filter sheet gets the same lambda
                    // across recompositions.
                    DismissSheet(scope, viewModel, sheetState)
                },
                onLocationTypeChange = remember(viewModel) { OnLocationTypeChanged(viewModel) },
                onSearchComplete = remember(
                    currentLocation,
                    locationTypeState,
                    viewModel,
                    scope,
                    sheetState,
                ) { OnSearchComplete(currentLocation, viewModel, scope, sheetState, locationTypeState) },
            )
        }
    }
}
