package storelocator.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.melronix.viewmodel.FilterType as FilterListType
import app.melronix.viewmodel.StoreLocatorResultCollector
import app.melronix.viewmodel.StoreLocatorViewModel
import app.screen.compose.DataState
import filters.LocatorFilters
import kotlinx.coroutines.launch
import selrirel.async.StateHolder
import storelocator.DropLocationListState
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

/**
 * The store locator's screen state, made from the view model: the searched stores with where the
 * search stands (loading, found, none found), the map sheet and the bottom sheet shown. A new
 * state comes with each answer of the search.
 */
@Composable
fun StoreLocatorViewModel.storeLocatorState(): StoreLocatorState {
    val data = dropLocationState.value
    return remember(this, data) {
        StoreLocatorState().also { state ->
            val found = data.storeLocatorList ?: mutableListOf()
            state.locations = StateHolder(DropLocationListState(found).apply {
                dataState = when {
                    data.isLoading -> DataState.LOADING
                    data.isError -> DataState.ERROR
                    data.isSuccess -> DataState.SUCCESS
                    else -> DataState.INITIAL
                }
            })
            state.dropLocations = found.filterNotNull()
            state.isNearbyEmpty.value = data.isError
            state.sheetState.value = filterSheetStateFlow.value
            state.selectedSheetType.value = bottomSheetType.value
        }
    }
}

/**
 * The store locator's user events, run on the view model: the store search near a point (the
 * store locator asks for the services filter, the universal locator for the location types
 * chosen, all of them while none is chosen), my store, and saving a store.
 */
fun StoreLocatorViewModel.storeLocatorEvents(): StoreLocatorEvents = StoreLocatorEvents(
    getStoreLocatorByLatLng = { latitude, longitude, query, source ->
        val type = if (source == "FROM_UPS_STORE_LOCATOR") FilterListType.SERVICES_TYPE_FILTER else FilterListType.LOCATION_TYPE_FILTER
        val codes = when {
            filterOptionsStateFlow.value.isNotEmpty() -> getSelectedFilterCodes(type)
            type == FilterListType.LOCATION_TYPE_FILTER -> LocatorFilters.FilterCategory.LocationType.entries.drop(1).map { it.code }
            else -> emptyList()
        }
        viewModelScope.launch {
            storeLocatorUseCase.searchStores(latitude, longitude, query, codes.joinToString(","), source, type)
                .collect(StoreLocatorResultCollector(this@storeLocatorEvents))
        }
    },
    getMyStoreLocation = { viewModelScope.launch { loadMyStoreLocation() } },
    saveOrRemoveFavStoreLocator = { location, save -> viewModelScope.launch { updateSavedLocation(location, save) } },
)
