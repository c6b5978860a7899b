package app.locator

import android.location.Geocoder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.entryfield.ui.unfocusedBorderColor
import app.screen.compose.DataState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

/**
 * The store locator's search (the map has no renderer here, so the list carries it): a place typed
 * in is placed by the platform's geocoder and the stores near it are searched
 * (StoreLocatorEvents.getStoreLocatorByLatLng); they are listed nearest first, and one opens its
 * details. A search that finds no store shows the empty state; a place that can't be placed says so.
 */
@Composable
fun FindLocationScreen(
    navigateFrom: String?,
    navController: NavController,
    state: StoreLocatorState,
    events: StoreLocatorEvents,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var query by rememberSaveable { mutableStateOf("") }
    var unknownPlace by remember { mutableStateOf(false) }
    val search = {
        scope.launch {
            val place = withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                runCatching { Geocoder(context).getFromLocationName(query, 1)?.firstOrNull() }.getOrNull()
            }
            unknownPlace = place == null
            if (place != null) {
                state.searchQuery.value = query
                events.getStoreLocatorByLatLng(place.latitude.toString(), place.longitude.toString(), query, navigateFrom.orEmpty())
            } else {
                showSnackBar(context.getString(R.string.locator_invalid_serach_key), SnackbarDuration.Short, null)
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.find_a_location), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            label = { Text(stringResource(R.string.search_placeholder)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            // The theme's light outline is white, the screen's background: the field's border takes
            // the unfocused border colour of the app's entry fields.
            colors = OutlinedTextFieldDefaults.colors(unfocusedBorderColor = unfocusedBorderColor()),
        )
        Spacer(Modifier.height(8.dp))
        Button(onClick = { search() }, enabled = query.isNotBlank()) { Text(stringResource(R.string.search)) }
        Spacer(Modifier.height(12.dp))
        val locations = state.locations.data
        when {
            unknownPlace -> Text(stringResource(R.string.locator_invalid_serach_key))
            locations.dataState == DataState.LOADING -> CircularProgressIndicator()
            locations.dataState == DataState.ERROR -> Text(stringResource(R.string.no_locations_found))
            else -> LazyColumn {
                items(state.dropLocations) { location ->
                    StoreRow(location) {
                        navController.navigate(UpsPassAndLocatorDestination.StoreDetailUI(navigateFrom))
                        navController.currentBackStackEntry?.savedStateHandle?.set("store_location", location)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun StoreRow(location: DropLocationModel, onClick: () -> Unit) {
    val address = location.addressKeyFormat
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(address?.consigneeName.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(address?.fullAddress.orEmpty())
        Text("${address?.distance.orEmpty()} ${address?.unitOfMeasurement.orEmpty()}")
    }
}

/** Opens the address type-ahead search, started with [query]. */
fun navigateToTypeAhead(navController: NavController, query: String) {
    navController.navigate(com.galberio.mobile.android.navigation.destination.Destination.GoogleTypeAheadScreen(query))
}

/** Closes the locator's dialogs: the open-location, no-filter-location and empty-list dialogs and the not-eligible alert. */
fun resetDialogState(events: StoreLocatorEvents) {
    events.toggleOpenDialog(false)
    events.toggleNoFilterLocationDialog(false)
    events.showEmptyListDialog(false)
    events.notEligibleAlert(false)
}
