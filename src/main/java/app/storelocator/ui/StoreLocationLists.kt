package app.storelocator.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.melronix.viewmodel.StoreLocatorViewModel
import com.galberio.mobile.android.pelvavik.R
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

/** The store locator's saved tab: the locations of the search the user has saved. */
@Composable
fun DropLocationList(
    modifier: NavHostController,
    state: StoreLocatorState,
    navigation: StoreLocatorEvents,
    title: String,
    onClick: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    uiState: StoreLocatorViewModel,
) {
    val saved = state.dropLocations.filter { it.isMySavedLocation == true }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        DropLocationListContent(saved, modifier, title, navigation, onClick, context, uiState)(this)
    }
}

/** The store locator's nearby tab: the locations the search found, nearest first. */
@Composable
fun LocationList(
    modifier: NavHostController,
    state: StoreLocatorState,
    navigation: StoreLocatorEvents,
    listState: LazyListState,
    title: String,
    onClick: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    uiState: StoreLocatorViewModel,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
        DropLocationListContentAlt(state.dropLocations, modifier, title, navigation, onClick, context, uiState)(this)
    }
}

/** The message a locator tab shows in place of an empty list. */
@Composable
fun EmptyResultsView(enabled: Boolean) {
    if (enabled) {
        Text(
            text = stringResource(R.string.no_locations_found),
            modifier = Modifier.padding(dimensionResource(2131165318))
        )
    }
}

/** One location of a locator list: its number in the list, name and address. */
@Composable
fun LocationCard(
    item: DropLocationModel,
    index: Int,
    navigator: NavController,
    listType: Int,
    searchQuery: String,
    listener: StoreLocatorEvents,
    itemContent: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    handler: StoreLocatorViewModel,
) {
    val address = item.addressKeyFormat
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        Text(
            text = "${index + 1}. " + (address?.getStoreLocationName(stringResource(address.storeLocationTypeName)) ?: ""),
            style = MaterialTheme.typography.titleMedium
        )
        Text(text = address?.fullAddress ?: "", style = MaterialTheme.typography.bodyMedium)
    }
}
