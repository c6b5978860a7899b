/*
 * Holds the Compose state and StateFlows behind a store-locator map screen: the store search's
 * results, the filter options, the user's chosen store, saved locations, loading flags and a
 * distance check between the user and the searched place. Search results arrive through the
 * handleLocation methods, each of which replaces the store list state with a new object.
 * loadMyStoreLocation fetches the chosen store and then starts loadSavedLocations in the
 * background, which fetches saved locations and marks the store list with selected and saved
 * flags. Filter taps go through onFilterSelected, which calls checkAllFiltersSelected, and
 * getSelectedFilterCodes later turns the selected options into codes by their list position.
 * Several private holders are also exposed as writable MutableState so outside callbacks can
 * change them.
 */
package app.melronix.viewmodel

import app.melronix.AccountMaintenanceFlowProvider as AccountMaintenanceUseCase
import app.melronix.viewmodel.FilterType as FilterListType
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import selrirel.async.StateHolder
import androidx.lifecycle.ViewModel
import app.garbetor.AccountMaintenanceState
import app.garbetor.SharedSessionState
import app.garbetor.StartupState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.pelvavik.storelocatore.model.BottomSheetType
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import filters.LocatorFilters
import filters.OperatingHoursUtils
import ims.ErrorDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.screen.compose.DataState as RequestStatus
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import app.checkout.requests.CountryFetcher as PaymentMethodUseCase
import app.session2.SessionSupplier as StartupRetrieveImsCookieUseCase
import app.session2.SharedSessionProvider as StartupUseCase
import storelocator.DropLocationListState
import storelocator.FilterType
import storelocator.LocatorMapState
import storelocator.MyStoreLocationState
import storelocator.StoreLocatorData
import usecase.StoreLocatorUseCase
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorModel
import com.galberio.mobile.android.util.Resource

class StoreLocatorViewModel(
    val storeLocatorUseCase: StoreLocatorUseCase,
    val dataStoreManager: DataStoreManager,
    private val getPaymentMethodUseCase: PaymentMethodUseCase,
    private val startupUseCase: StartupUseCase,
    private val startupRetrieveIMSCookieUseCase: StartupRetrieveImsCookieUseCase,
    val accountMaintenanceUseCase: AccountMaintenanceUseCase,
) : ViewModel() {

    /**
     * Set true by handleLocationLoading and false by the success and error handlers; being public
     * and mutable, it can also be written from outside.
     */
    val _isLoadingLocations = mutableStateOf(false)
    val loadingLocationsState: State<Boolean> get() = _isLoadingLocations

    private val _isLoadingServices = mutableStateOf(false)
    private val loadingServicesState: State<Boolean> get() = _isLoadingServices

    val _filterSheetState = mutableStateOf(value = LocatorMapState())
    val filterSheetStateFlow: State<LocatorMapState> get() = _filterSheetState

    private val _dropLocationState = mutableStateOf(value = StoreLocatorData())
    val dropLocationStateFlow: State<StoreLocatorData> get() = _dropLocationState

    private val _isFilterExpanded = mutableStateOf(value = false)
    val isFilterExpandedFlow: State<Boolean> get() = _isFilterExpanded

    /**
     * The same holder is exposed read-only here and writable as listSheetState below, so writes
     * through either name are seen by both.
     */
    private val _listSheetState = mutableStateOf(value = StoreLocatorData())
    val listSheetStateFlow: State<StoreLocatorData> get() = _listSheetState

    // The holders above under the names the locator's error callback (addressbook4.ErrorCallback) writes.
    val listSheetState: MutableState<StoreLocatorData> get() = _listSheetState
    val permissionGrantedFlag: MutableState<Boolean> get() = isPermissionGranted
    val currentLocationFoundFlag: MutableState<Boolean> get() = _isCurrentLocationFound
    val filterExpandedFlag: MutableState<Boolean> get() = _isFilterExpanded
    val searchResultsFlow: MutableStateFlow<List<DropLocationModel>?> get() = _searchResultsFlow

    private val bottomSheetTypeFlow = MutableStateFlow(false)
    val bottomSheetType: MutableState<BottomSheetType> =
        mutableStateOf(BottomSheetType.LOCATION_LIST)

    val isLocationEnabled = mutableStateOf(false)
    private val isPermissionGranted = mutableStateOf(false)
    private val isMapReady = mutableStateOf(value = true)

    private val _isCurrentLocationFound = mutableStateOf(value = false)
    val isCurrentLocationFoundFlow: State<Boolean> get() = _isCurrentLocationFound

    private val userLocationFlow = MutableStateFlow(false)
    val userLocationStateFlow: StateFlow<Boolean> get() = userLocationFlow

    private val _dropLocationsFlow = MutableStateFlow<List<DropLocationModel>?>(emptyList())

    val filterOptionsFlow = MutableStateFlow<List<FilterType>>(emptyList())
    val filterOptionsStateFlow: StateFlow<List<FilterType>> get() = filterOptionsFlow

    var selectedServicesFlow = MutableStateFlow(listOf<FilterType>())

    private val _isSearchActive = mutableStateOf(value = false)
    private val isSearchActiveFlow: State<Boolean> get() = _isSearchActive

    private val _searchResultsFlow = MutableStateFlow<List<DropLocationModel>?>(emptyList())

    private val _selectedFilterCountFlow = MutableStateFlow(0)
    val selectedFilterCountFlow: StateFlow<Int> get() = _selectedFilterCountFlow

    /**
     * Written only by updateDistanceCheck: true when the searched point lies more than 10 miles
     * from the user's point.
     */
    private val _isFarFromUserFlow = MutableStateFlow(false)

    /**
     * Starts at (0.0, 0.0) rather than null, so the distance check runs even before a real
     * position is stored; with both points at their start values the distance is 0 and the far
     * flag stays false.
     */
    private val _userLatLngFlow = MutableStateFlow<LatLng?>(LatLng(0.0, 0.0))

    /**
     * Last searched point as (latitude, longitude); updateDistanceCheck keeps it when called with
     * nulls, so later checks reuse it.
     */
    private val _searchLatLng = MutableStateFlow<Pair<Double, Double>?>(Pair(0.0, 0.0))

    val searchQueryFlow = MutableStateFlow("")

    val mapOptionsState = com.google.maps.android.compose.MapProperties(isMyLocationEnabled = false, isTrafficEnabled = false)

    val mapCameraState = com.google.maps.android.compose.MapUiSettings(
        compassEnabled = true,
        myLocationButtonEnabled = true
    )

    private val cameraPositionState = com.google.maps.android.compose.CameraPositionState()

    val googleMapOptions: GoogleMapOptions = GoogleMapOptions()
        .mapId("LOCATOR_MAP")
        .mapType(GoogleMap.MAP_TYPE_SATELLITE)

    init {
        // Re-checks the distance to the searched area once the current location is found
        viewModelScope.launch {
            // snapshotFlow emits only when the observed value changes, so a distance check runs
            // each time the flag turns true, not repeatedly while it stays true; the collection
            // lasts until viewModelScope is cancelled.
            snapshotFlow { isCurrentLocationFoundFlow.value }.collect { isFound ->
                if (isFound) {
                    updateDistanceCheck(null, null)
                }
            }
        }
    }

    /**
     * A rendezvous channel: send suspends until a collector of locationRequestFlow receives, and
     * each value reaches one collector only, with no replay of the last value as a StateFlow would
     * give.
     */
    val locationRequestChannel = Channel<Boolean>()
    val locationRequestFlow: Flow<Boolean> = locationRequestChannel.receiveAsFlow()

    private val locationSelectionFlow = MutableStateFlow(StateHolder(ErrorDetails()))
    val locationSelectionStateFlow: StateFlow<StateHolder<ErrorDetails>> get() = locationSelectionFlow

    private val _selectedDropLocationState = mutableStateOf(MyStoreLocationState())
    private val selectedDropLocationFlow: State<MyStoreLocationState> get() = _selectedDropLocationState

    private val _dropLocationListState = mutableStateOf(StateHolder(DropLocationListState()))
    private val dropLocationListFlow: State<StateHolder<DropLocationListState>> get() = _dropLocationListState

    private val _savedLocationsState = mutableStateOf(StateHolder(AccountMaintenanceState()))
    private val savedLocationsFlow: State<StateHolder<AccountMaintenanceState>> get() = _savedLocationsState

    val _isUserPreferenceLoaded = mutableStateOf(value = false)
    val isUserPreferenceLoadedFlow: State<Boolean> get() = _isUserPreferenceLoaded

    private val _userDataPreferenceState = mutableStateOf(UserDataPreference())
    val userDataPreferenceFlow: State<UserDataPreference> get() = _userDataPreferenceState

    val errorMessageState = mutableStateOf<List<DropLocationModel>?>(emptyList())

    val operatingHoursState = mutableStateOf(StateHolder(StartupState()))
    /**
     * Both names refer to the same holder object, so a write through either is seen through the
     * other.
     */
    val operatingHoursFlow = operatingHoursState

    val serviceHoursState = mutableStateOf(StateHolder(SharedSessionState()))
    val serviceHoursFlow: State<StateHolder<SharedSessionState>> get() = serviceHoursState

    // Maps the selected filter options to their codes and updates the selected filter count
    fun getSelectedFilterCodes(filterListType: FilterListType): ArrayList<String> {
        // Options with groupId 0 are never turned into codes.
        val selectedOptions = filterOptionsFlow.value.filter { it.isSelected && it.groupId != 0 }
        val selectedCodes = ArrayList<String>()
        for (option in selectedOptions) {
            // indexOf compares by equality and returns the first match, and that position indexes
            // the matching filter enum, so the option list and the enum entries must be in the
            // same order; a position past the enum's size throws IndexOutOfBoundsException.
            // Example: selected options at positions 1 and 3 give entries[1].code and
            // entries[3].code.
            val index = filterOptionsFlow.value.indexOf(option)
            if (index != -1) {
                selectedCodes.add(
                    if (filterListType == FilterListType.SERVICES_TYPE_FILTER) {
                        LocatorFilters.FilterCategory.ServiceType.entries[index].code
                    } else {
                        LocatorFilters.FilterCategory.LocationType.entries[index].code
                    }
                )
            }
        }
        // The count is 0 when location is disabled or the first option is selected, and otherwise
        // the number of codes, e.g. 2 in the example above; reading index 0 needs a non-empty
        // option list.
        if (isLocationEnabled.value) {
            if (filterOptionsFlow.value[0].isSelected) {
                _selectedFilterCountFlow.value = 0
            } else {
                _selectedFilterCountFlow.value = selectedCodes.size
            }
        } else {
            _selectedFilterCountFlow.value = 0
        }
        // For the services filter a selected first option empties the result, so no service codes
        // are returned; the location-type filter keeps its codes in that case.
        if (filterListType == FilterListType.SERVICES_TYPE_FILTER && filterOptionsFlow.value[0].isSelected) {
            selectedCodes.clear()
        }
        return selectedCodes
    }

    /**
     * Loads the user's store into _selectedDropLocationState, then starts loadSavedLocations on
     * the IO dispatcher without waiting for it, so this returns before the saved locations are
     * marked.
     */
    suspend fun loadMyStoreLocation() {
        val myStoreState = MyStoreLocationState()
        // The loading flag is published before the suspending fetch, and a new state with the
        // fetched store is assigned once the fetch is done.
        myStoreState.isLoading = true
        _selectedDropLocationState.value = myStoreState
        // A second instance carries the result, so the state holder receives a new object instead
        // of a change made in place to the one already published.
        val loadedState = MyStoreLocationState()
        loadedState.dropLocationModel = storeLocatorUseCase.getMyStoreLocation()
        loadedState.isLoading = false
        _selectedDropLocationState.value = loadedState
        viewModelScope.launch(Dispatchers.IO) {
            loadSavedLocations()
        }
    }

    // Marks the user's store and the saved locations in the current location list
    suspend fun loadSavedLocations() {
        // The fetched saved list first replaces the drop-location list state, and the next line
        // reads it back from there.
        updateDropLocations(storeLocatorUseCase.getSavedLocations())
        val savedLocations = dropLocationListFlow.value.data.dropLocations ?: emptyList()
        val myStoreLocation = storeLocatorUseCase.getMyStoreLocation()
        // With no stored store this id is null, and a location whose own id is also null then
        // compares equal and is marked selected.
        val myStoreLocationId = myStoreLocation?.locationId
        val currentData = dropLocationStateFlow.value
        // Null entries are dropped and a null list stays null. Example: stores [A, B], stored
        // store B and saved entries [A marked saved] give A saved but not selected, and B selected
        // but not saved.
        val updatedList = dropLocationStateFlow.value.storeLocatorList?.filterNotNull()?.map { location ->
            val isSaved = savedLocations.any {
                it?.locationId == location.locationId && it.isMySavedLocation == true
            }
            location.copy(
                isSelected = location.locationId == myStoreLocationId,
                isMySavedLocation = isSaved
            )
        }?.toMutableList<DropLocationModel?>()
        // currentData was read before the mapping, so every field besides the list keeps the value
        // it had at that moment.
        _dropLocationState.value = currentData.copy(storeLocatorList = updatedList)
    }

    /**
     * The list returned by the add or delete call replaces the drop-location list state; the flags
     * on the store list are not recomputed here.
     */
    suspend fun updateSavedLocation(location: DropLocationModel, shouldSave: Boolean) {
        if (shouldSave) {
            updateDropLocations(storeLocatorUseCase.addSavedLocation(location))
        } else {
            updateDropLocations(storeLocatorUseCase.deleteSavedLocation(location))
        }
    }

    // Keeps locations that are open around the clock, drop boxes, or closed with the next opening time already passed
    fun filterAvailableLocations(locations: List<DropLocationModel>?): List<DropLocationModel>? {
        // A null input gives null. A location without operating hours never counts as closed, so
        // it is kept only when it is open 24 hours or is a drop box.
        return locations?.filter { model ->
            val operatingHours = model.operatingHourModel?.operatingHours
            val isClosed = if (operatingHours != null) {
                OperatingHoursUtils.isOpen(operatingHours) == false
            } else {
                false
            }
            val isNextOpenTimeCrossed = model.operatingHourModel?.isNotClosedAndNextOpenTimeCrossed() == true
            (isClosed && isNextOpenTimeCrossed) ||
                model.operatingHourModel?.is24Hours == true ||
                model.addressKeyFormat?.isUpsDropBoxType == true
        }
    }

    /**
     * Choosing the "ALL_LOCATIONS" index sets every option to the given value and returns. Any
     * other index clears the all-locations option, sets the options whose groupId equals index,
     * then asks checkAllFiltersSelected whether everything is now selected.
     */
    fun onFilterSelected(index: Int, isSelected: Boolean) {
        val allLocationsIndex = LocatorFilters.filterKeys.indexOf("ALL_LOCATIONS")
        if (index == allLocationsIndex) {
            filterOptionsFlow.value = filterOptionsFlow.value.map { it.copy(isSelected = isSelected) }
            return
        }
        // Options are matched by groupId, not by list position, so every option sharing a groupId
        // changes together.
        filterOptionsFlow.value = filterOptionsFlow.value.map { option ->
            if (option.groupId == LocatorFilters.filterKeys.indexOf("ALL_LOCATIONS")) {
                option.copy(isSelected = false)
            } else if (index == option.groupId) {
                option.copy(isSelected = isSelected)
            } else {
                option
            }
        }
        // The recursion stops after one step, because checkAllFiltersSelected calls back with the
        // all-locations index, which takes the early return above.
        checkAllFiltersSelected()
    }

    /**
     * The two flows are collected one after the other, so the second starts only once the first
     * completes. Each emission replaces the holder, and data of an unexpected type yields a
     * default model.
     */
    suspend fun retrieveSharedSession(request: SharedSessionRequest) {
        startupRetrieveIMSCookieUseCase().collect { startupState ->
            operatingHoursState.value = StateHolder(StartupState(startupState.data as? StartupModel ?: StartupModel()))
        }
        startupUseCase.melroNixSessionFlow(request).collect { sessionState ->
            serviceHoursState.value = StateHolder(SharedSessionState(sessionState.data?.sharedSession as? SharedSessionResponse ?: SharedSessionResponse()))
        }
    }

    fun loadUserDataPreference() {
        // Runs on viewModelScope, so this returns before the preference has been fetched.
        viewModelScope.launch {
            _userDataPreferenceState.value = storeLocatorUseCase.getUserDataPreference()
        }
    }

    fun onPermissionScreenDenied() {
        viewModelScope.launch {
            dataStoreManager.putString("StoreLocatorPermissionScreenDenied", "true")
        }
    }

    /**
     * Null arguments keep the previous search point, and nothing is updated unless both points are
     * non-null.
     */
    fun updateDistanceCheck(latitude: Double?, longitude: Double?) {
        val userLatLng = _userLatLngFlow.value
        if (latitude != null && longitude != null) {
            _searchLatLng.value = Pair(latitude, longitude)
        }
        val results = FloatArray(1)
        val searchLatLng = _searchLatLng.value
        if (userLatLng != null && searchLatLng != null) {
            // Location.distanceBetween writes the distance in meters into results[0]. Example:
            // 20,000 m × 0.00062137 ≈ 12.4 miles, which is above 10, so the flag turns true; the
            // threshold is about 16,093 m.
            Location.distanceBetween(
                userLatLng.latitude,
                userLatLng.longitude,
                searchLatLng.first,
                searchLatLng.second,
                results
            )
            // Distance converted from meters to miles
            _isFarFromUserFlow.value = results[0] * 0.00062137 > 10.0
        }
    }

    // Selects "all locations" once every other filter option is selected
    fun checkAllFiltersSelected() {
        val size = filterOptionsFlow.value.size
        // subList(1, size) skips the first option, taken as the all-locations entry, and throws on
        // an empty list. Example: with 4 options and the other 3 selected, selectedCount 3 equals
        // size - 1, so all-locations gets selected too.
        val selectedCount = filterOptionsFlow.value.subList(1, size).count { it.isSelected }
        if (selectedCount == size - 1) {
            onFilterSelected(LocatorFilters.filterKeys.indexOf("ALL_LOCATIONS"), true)
        }
    }

    fun updateDropLocations(locations: List<DropLocationModel>?) {
        val listState = DropLocationListState()
        // A null list becomes empty and is always marked SUCCESS; copying the holder keeps its
        // other fields.
        listState.dropLocations = locations.orEmpty().toMutableList()
        listState.dataState = RequestStatus.SUCCESS
        _dropLocationListState.value = dropLocationListFlow.value.copy(data = listState)
    }

    /** The store search's list, under the name that StoreLocatorEventLambda and the screens read it by. */
    val dropLocationState: MutableState<StoreLocatorData> get() = _dropLocationState

    // StoreLocatorResultCollector's handlers of the store search's answer.
    fun handleLocationLoading(resource: Resource<StoreLocatorModel>) {
        _isLoadingLocations.value = true
        // Any list the resource already holds stays visible while loading, with isLoading set.
        _dropLocationState.value = StoreLocatorData(storeLocatorList = resource.data?.dropLocation?.toMutableList(), isLoading = true)
    }

    fun handleLocationSuccess(resource: Resource<StoreLocatorModel>) {
        _isLoadingLocations.value = false
        // A missing list becomes an empty one, so the success state never carries a null list.
        _dropLocationState.value = StoreLocatorData(storeLocatorList = resource.data?.dropLocation?.toMutableList<DropLocationModel?>() ?: arrayListOf(), isSuccess = true)
    }

    /** A search that found no store, or failed, leaves an empty list in error. */
    fun handleLocationError(resource: Resource<StoreLocatorModel>) {
        _isLoadingLocations.value = false
        // The resource is not read, so any partial data it holds is dropped.
        _dropLocationState.value = StoreLocatorData(storeLocatorList = arrayListOf(), isError = true)
    }

    /** Checks again, after a search, how far the searched place lies from the user. */
    fun getUserLatitudeAndLongitude() {
        updateDistanceCheck(null, null)
    }

    // The chosen store and its loads under the names that the locator's event lambdas use.
    val selectedDropLocationState: MutableState<MyStoreLocationState> get() = _selectedDropLocationState

    /**
     * Same as loadMyStoreLocation, which also starts loading the saved locations in the
     * background.
     */
    suspend fun selectDropLocation() = loadMyStoreLocation()

    /**
     * Same as loadSavedLocations.
     */
    suspend fun loadDropLocations() = loadSavedLocations()
}
