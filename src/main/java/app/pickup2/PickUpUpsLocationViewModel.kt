/*
 * Holds the state for a screen that finds pickup locations near a point and shows them as map
 * markers and as a list. A search starts in loadLocationsAt, which cancels any earlier job and
 * collects the flow from getPickUpUpsLocations. That flow's request is built from savedSearchJson,
 * the selected filters and the given coordinates. Each emitted Resource goes to
 * updateUPSLocations, which writes _upsLocationState and refills _locationResponses, then either
 * calls buildMapMarkers (markers and LocationModels passed to updateMapMarkers) or clears the map
 * through showNoLocations. Filter state lives in _filterItems, which initializeFilterItems must
 * fill before selectFilter, selectedFilterCodes or a filter click can index into it. The on*
 * methods are the screen's entry points, and most of them end in loadLocationsAt.
 */
package app.pickup2

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressFormatter
import app.analytics.AnalyticsUtils
import app.checks.ServiceLevelChecks
import app.events.AnalyticsEvent
import app.filter.FilterType
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.android.gms.maps.model.MapStyleOptions
import app.pickup.DisplayMode
import pickup.MapState
import pickup.PickUpLocationMarkerState
import app.pickup4.PickUpUPSLocationData
import app.pickup5.PickUpLocation
import app.pickup5.PickUpUPSLocationSuccessState as PickUpLocationState
import app.galbero.data.LocationsRepository
import app.pickup.state.PickUpLocationState as LocationMapState
import app.support.CardListState
import app.support.DateTimeUtil
import app.support.DaysOfOperationComparator
import app.support.DaysOfOperationReverseComparator
import app.support.ErrorMessageTables
import app.support.LocaleConfig
import app.support.NetworkAddressUtils
import app.userprefs2.UserPrefsRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.AddressInfoRequest
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.SearchAddressRequest
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.MapStyle
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * fetchLocations on pickUpUPSLocationUseCase produces the flow that loadLocationsAt collects, and
 * appDataPrefUtil is read once, from init.
 */
class PickUpUpsLocationViewModel(
    private val pickUpUPSLocationUseCase: app.galbero.data.LocationsRepository,
    private val appDataPrefUtil: app.userprefs2.UserPrefsRepository
): ViewModel(){

    // If statewide restrictions exist
    var statewideRestricted = false

    // Pending address fields
    private var _pendingCity: String = ""
    private var _pendingPostal: String = ""
    private var _pendingState: String = ""
    private var _pendingCountry: String = ""

    // Search Source
    var searchSource: String = ""

    // Locations from the last successful search
    private val _locationResponses =
        ArrayList<UPSLocationResponse>()

    // State of the UPS locations search
    private val _upsLocationState =
        MutableStateFlow(PickUpLocationState())
    /**
     * This exposes the MutableStateFlow itself, so holders of this reference can also write to it;
     * isLoading below gives the same object typed as a read-only StateFlow.
     */
    val upsLocationStateRef = _upsLocationState

    // Map state
    private val _mapState =
        mutableStateOf(LocationMapState())
    /**
     * Every write below replaces the whole LocationMapState through copy, so readers of this State
     * see each change as a new value.
     */
    val mapStateFlow: State<LocationMapState> = _mapState

    // Saved search parameters
    var savedSearchJson = ""
    private var savedCity = ""
    private var savedPostalCode = ""
    private var savedStateCode = ""

    // The search query shown in the UI
    private val _searchQuery = mutableStateOf("")
    val searchQuery = _searchQuery

    /**
     * Country key used twice: mapped by LocaleConfig.mapCountryCode for the request, and passed to
     * DateTimeUtil when closing times are formatted. onSearch sets it from countryCode.
     */
    var addressFilter: String = ""

    /**
     * Set to false after any Error or Success result has been handled; Loading leaves it
     * unchanged.
     */
    private var _isFirstLoad = true

    /**
     * Written only by filterLocations in the companion. It is true when the selected filters
     * contain secondaryFilters[1].
     */
    private val _statewideRestrictedState =
        mutableStateOf(false)

    // Display mode of the locations screen
    val displayMode = mutableStateOf(DisplayMode.LOCATION_LIST)

    // Filter Type
    private val _filterItems = MutableStateFlow(emptyList<FilterType>())
    /**
     * Read-only view of the filter list, which stays empty until initializeFilterItems runs.
     */
    val filterItemsEmpty: StateFlow<List<FilterType>> = _filterItems

    // Markers shown before any search result
    private val initialDirectionPoints = emptyList<PickUpLocationMarkerState>()

    // Loading state
    private val _isFilterLoading = mutableStateOf(false)
    val isFilterLoadingRef = _isFilterLoading

    // Map Center (null when the response has no center point)
    private val _mapCenterLatLng = mutableStateOf<LatLng?>(LatLng(0.0, 0.0))
    /**
     * Starts at (0,0). buildMapMarkers later sets it to the response's center, or to null when
     * either center coordinate is missing.
     */
    val mapCenterLatLng = _mapCenterLatLng
    private val _cameraLatLng = mutableStateOf<LatLng?>(LatLng(0.0, 0.0))
    val lastLocation = _cameraLatLng

    /**
     * While this is true, getPickUpUpsLocations sends a coordinates-only request and a successful
     * result keeps the selected filter tab. updateMapMarkers sets it back to false once non-empty
     * results are stored.
     */
    val _isLoadingSearch = mutableStateOf(false)
    /**
     * When true, the next request is also built without the search address.
     */
    val _loadingAddressLookup = mutableStateOf(false)

    // Current Location selected
    val _useCurrentLocation = mutableStateOf(false)

    // Current Location fallback
    private val _isCurrentLocationFallback = mutableStateOf(false)

    /**
     * Only showNoLocations writes this, setting it to true when a search returns no locations.
     */
    private val _isLoadingMap = mutableStateOf(false)
    val isLoadingMapRef = _isLoadingMap

    // Selected filter tab index
    private val _selectedFilterIndex = mutableIntStateOf(0)
    /**
     * Reset to 0 after every error-free success unless _isLoadingSearch is set.
     */
    val selectedFilterIndexRef = _selectedFilterIndex

    // Current location coordinates
    val _currentLocationLatLng = mutableStateOf(LatLng(0.0, 0.0))

    // User Data preferences
    val _mapStyleOptions = mutableStateOf(UserDataPreference())
    /**
     * Holds a default UserDataPreference until the coroutine launched in init replaces it with the
     * stored one.
     */
    val mapStyleOptionsRef = _mapStyleOptions

    /**
     * Sets up the map before any search: no markers (initialDirectionPoints is empty), a fixed map
     * type and scheme, and a fresh camera. It then starts loading the stored preferences.
     */
    init {
        // Map Properties
        val mapProperties = MapProperties(isMyLocationEnabled = false, isTrafficEnabled = false)

        // Map UI Settings
        val mapUiSettings = MapUiSettings(
            compassEnabled = true,
            mapToolbarEnabled = true,
            myLocationButtonEnabled = true
        )

        // Map Options
        val googleMapOptions = GoogleMapOptions().mapType(2)
            .mapId("FIND_LOCATION_MAP")
            .mapColorScheme(2)

        // The camera state is created here, so it lives as long as the ViewModel rather than as
        // long as a composable.
        val cameraPositionState = CameraPositionState()

        // Initialize MapState with camera properties
        _mapState.value = LocationMapState(
            properties = mapProperties,
            uiSettings = mapUiSettings,
            directionPoints = initialDirectionPoints,
            cameraPositionState = cameraPositionState,
            googleMapOptions = googleMapOptions
        )
        // Runs asynchronously, so _mapStyleOptions may still hold the default value when the
        // screen first draws.
        viewModelScope.launch {
            _mapStyleOptions.value = appDataPrefUtil.fetchUserDataPreference()
        }
    }

    // Build the map markers and the location list from the latest response
    private fun buildMapMarkers() {
        val markers = arrayListOf<PickUpLocationMarkerState>()

        // Nothing is rebuilt unless the current response holds at least one location; with none,
        // the map state and map center keep their previous values.
        if (_upsLocationState.value.getUPSLocationResponse?.pickUpResponse?.upsLocations?.isNotEmpty() == true) {
            val dataUpsList = _upsLocationState.value.getUPSLocationResponse?.pickUpResponse
            if (dataUpsList?.upsLocations?.isNotEmpty() == true) {
                // Each location becomes one unselected marker. locationType "002" gives
                // MapState.PelvaVik and any other value, null included, gives AccessPoint. A
                // missing coordinate becomes 0.0.
                dataUpsList.upsLocations?.forEach() { eachUpsLocation ->
                    markers.add(
                        PickUpLocationMarkerState(
                            locationType = if (eachUpsLocation.locationType == "002") MapState.PelvaVik else MapState.AccessPoint,
                            isSelected = false,
                            latLng = LatLng(
                                eachUpsLocation.latitude?.toDouble() ?: 0.0,
                                eachUpsLocation.longitude?.toDouble() ?: 0.0
                            )
                        )
                    )

                }// end forEach
            }
            val centerLatitude = dataUpsList?.centerPointLatitude
            val centerLongitude = dataUpsList?.centerPointLongitude
            // The center needs both coordinates; if either one is absent the center becomes null
            // rather than a partial point.
            _mapCenterLatLng.value =
                if (centerLatitude != null && centerLongitude != null) {
                    LatLng(centerLatitude.toDouble(), centerLongitude.toDouble())
                } else {
                    null
                }

            // The list is filled from the same upsLocations in the same order as the markers, so
            // position i in both lists refers to the same location.
            val locations = arrayListOf<LocationModel>()
            if (_upsLocationState.value.getUPSLocationResponse?.pickUpResponse?.upsLocations?.isNotEmpty() == true) {
                // index is 1-based, so the first location gets 1. A location's selected flag is
                // true only if the current map state already holds a selected marker at exactly
                // the same LatLng, which lets a selection survive a rebuild.
                _upsLocationState.value.getUPSLocationResponse?.pickUpResponse?.upsLocations?.forEachIndexed() { index, eachUpsLocation ->
                    locations.add(
                        LocationModel(
                            latitude = eachUpsLocation.latitude?.toDouble() ?: 0.0,
                            longitude = eachUpsLocation.longitude?.toDouble() ?: 0.0,
                            telephone = eachUpsLocation.storeContactInfo?.telephone ?: "",
                            address5 = "${eachUpsLocation.storeAddress?.city.orEmpty()}, ${eachUpsLocation.storeAddress?.state.orEmpty()} ${eachUpsLocation.storeAddress?.postalCode.orEmpty()}",
                            storeName = eachUpsLocation.name ?: "",
                            storeAddress = AddressFormatter.format(
                                eachUpsLocation.storeAddress?.addressLine1,
                                eachUpsLocation.storeAddress?.city,
                                eachUpsLocation.storeAddress?.state,
                                eachUpsLocation.storeAddress?.countryCode

                            ),
                            openUntilTime = CardListState.Helper.closingTime(eachUpsLocation.daysOfOperation).let {
                                // The closing time is formatted for the country in addressFilter;
                                // an empty result or "0000" is passed through unchanged.
                                if (it.isNotEmpty() && it != "0000") DateTimeUtil.formatDateForCountry(it, addressFilter) else it
                            },
                            distance = eachUpsLocation.distance ?: "",
                            distanceUOM = eachUpsLocation.distanceUOM ?: "",
                            selected = _mapState.value.directionPoints.any { marker ->
                                marker.isSelected && marker.latLng == LatLng(
                                    eachUpsLocation.latitude?.toDouble() ?: 0.0,
                                    eachUpsLocation.longitude?.toDouble() ?: 0.0
                                )
                            },
                            address1 = eachUpsLocation.storeAddress?.addressLine1 ?: "",
                            address2 = eachUpsLocation.storeAddress?.addressLine2 ?: "",
                            address3 = eachUpsLocation.storeAddress?.addressLine3 ?: "",
                            city = eachUpsLocation.storeAddress?.city ?: "",
                            state = eachUpsLocation.storeAddress?.state ?: "",
                            zip = eachUpsLocation.storeAddress?.postalCode ?: "",
                            countryCode = eachUpsLocation.storeAddress?.countryCode ?: "",

                            locationType = eachUpsLocation.locationType ?: "",
                            index = index + 1,
                            daysOfOperation = eachUpsLocation.daysOfOperation,
                            serviceOfferingCodeList = eachUpsLocation.serviceOfferingCodeList,
                            locationId = eachUpsLocation.locationId ?: "",
                            publicLocationId = eachUpsLocation.publicLocationId ?: ""
                        )
                    )

                }// end forEach

                // Update to map
                updateMapMarkers(markers, locations)
            }
        }
    }

    // Get Pick Up Ups Locations with parsed data
    fun getPickUpUpsLocations(
        lat: Double,
        lng: Double
    ): Flow<Resource<PickUpUPSLocationData>> {
        // savedSearchJson is parsed on every call. A blank value falls back to an empty ShipToAddress,
        // so the request fields come from its defaults; an unreadable one is taken as the words typed.
        val addressForLookup: app.orders2.data.ShipToAddress = if (savedSearchJson.isNotEmpty()) {
            // Parsed on every call, so changes to savedSearchJson between searches take effect
            // immediately.
            try {
                jacksonObjectMapper().readValue(savedSearchJson, app.orders2.data.ShipToAddress::class.java)
            } catch (e: Exception) {
                // Non-JSON text becomes the street line. For example, "  10 Main St" gives
                // addressLine1 "10 Main St" with the route's countryCode as country.
                app.orders2.data.ShipToAddress(addressLine1 = savedSearchJson.trim(), country = countryCode)
            }
        } else {
            app.orders2.data.ShipToAddress()
        }
        // Keep the query field in sync with the saved address unless the current location is used
        if (!_useCurrentLocation.value) {
            // Overwrites whatever is in the query field with the saved street line, so the field
            // always shows the address being searched.
            _searchQuery.value = addressForLookup.addressLine1
        }

        // The address-based request is used only when no search or address lookup is loading and
        // the current location is off. In every other case the request carries coordinates and the
        // saved country instead. The filter codes and the local IPv4 address are read fresh on
        // each call.
        return pickUpUPSLocationUseCase.fetchLocations(
            if (!_isLoadingSearch.value && !_loadingAddressLookup.value && !_useCurrentLocation.value) {
                GetUPSLocationRequest(
                    "100",
                    LocaleConfig.mapCountryCode(addressFilter),
                    "15",
                    SearchAddressRequest(
                        AddressInfoRequest(
                            addressForLookup.addressLine1,
                            addressForLookup.city,
                            addressForLookup.state,
                            addressForLookup.postalCode,
                            addressForLookup.country,
                            false
                        )
                    ),
                    "AL",
                    selectedFilterCodes(),
                    NetworkAddressUtils.getLocalIpv4Address(),
                    lat.toString(),
                    lng.toString()
                )
            } else {
                // This variant passes null for the search address and adds
                // addressForLookup.country as a trailing argument, so the search is driven by lat
                // and lng.
                GetUPSLocationRequest(
                    "100",
                    LocaleConfig.mapCountryCode(addressFilter),
                    "15",
                    null,
                    "AL",
                    selectedFilterCodes(),
                    NetworkAddressUtils.getLocalIpv4Address(),
                    lat.toString(),
                    lng.toString(),
                    addressForLookup.country
                )
            }
        )
    }

    // Handle the result of a get UPS locations call
    fun updateUPSLocations(dataResult: Resource<PickUpUPSLocationData>) {
        // Every Resource state is handled. Loading only marks progress, while Error and Success
        // also end the first load.
        when (dataResult) {
            is Resource.Error -> {
                // The whole state is replaced, but dataResult.data is kept as the response, so
                // buildMapMarkers can still draw any locations that came with the error. With no
                // locations, the map is left as it was.
                _upsLocationState.value = PickUpLocationState(
                    loading = false,
                    error = true,
                    errorCode = dataResult.errorCode,
                    errorMessage = dataResult.message,
                    getUPSLocationResponse = dataResult.data
                )
                buildMapMarkers()
                // Failure analytics are sent only for tracked sources, and an empty or null
                // message is reported as "FAILED".
                if (ServiceLevelChecks.isTrackedSource(searchSource)) {
                    var errorMessage = dataResult.message ?: ""
                    if (errorMessage.isEmpty()) {
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        errorMessage = "failed".uppercase(Locale.ROOT)
                    }
                    AnalyticsUtils.trackApiFailure(
                        "Upgrade and Pick Up Location Search API Failure-",
                        errorMessage
                    )
                }
                _isFirstLoad = false
            }

            is Resource.Success -> {
                // This is the same list object as _locationResponses, so clearing and refilling it
                // updates the list that filterLocations reads.
                val mutableList = _locationResponses
                // A Success with null data changes nothing except the first-load flag below.
                dataResult.data?.let { upsData ->
                    val errors = upsData.errors
                    if (errors != null && errors.isNotEmpty()) {
                        // Errors inside a successful payload keep the previous response and map
                        // via copy. Only the loading, error and message fields change, and the
                        // code is taken from the first error.
                        _upsLocationState.value = _upsLocationState.value.copy(
                            loading = false,
                            error = true,
                            errorCode = ErrorMessageTables.getFirstErrorCode(errors),
                            errorMessage = dataResult.message
                        )
                        if (ServiceLevelChecks.isTrackedSource(searchSource)) {
                            var errorMessage = dataResult.message ?: ""
                            if (errorMessage.isEmpty()) {
                                errorMessage = "failed".uppercase(Locale.ROOT)
                            }
                            AnalyticsUtils.trackApiFailure(
                                "Upgrade and Pick Up Location Search API Failure-",
                                errorMessage
                            )
                        }
                    } else {
                        // Reset the selected filter tab unless a search is in progress
                        if (!_isLoadingSearch.value) {
                            _selectedFilterIndex.intValue = 0
                        }
                        // A successful search while the current location is in use clears the
                        // fallback flag.
                        if (_useCurrentLocation.value) _isCurrentLocationFallback.value = false
                        if (mutableList.isNotEmpty()) {
                            mutableList.clear()
                        }
                        // The stored list is replaced wholesale; a null location list leaves it
                        // empty.
                        mutableList.addAll(upsData.upsLocations ?: arrayListOf())
                        if (upsData.upsLocations?.isNotEmpty() == true) {
                            // Non-empty results replace the state with a clean, error-free one
                            // before markers are rebuilt from it.
                            _upsLocationState.value = PickUpLocationState(
                                loading = false,
                                error = false,
                                errorCode = null,
                                getUPSLocationResponse = upsData
                            )
                            buildMapMarkers()
                        } else {
                            // For an empty result, the previous response stays in state while
                            // showNoLocations clears the markers and the list.
                            _upsLocationState.value = _upsLocationState.value.copy(loading = false)
                            showNoLocations()
                        }
                        if (ServiceLevelChecks.isTrackedSource(searchSource)) {
                            AnalyticsEvent.named("Upgrade and Pick Up Location Search API Success").log()
                        }
                    } // else
                } // let
                _isFirstLoad = false
            } // success
            is Resource.Loading -> {
                // Loading keeps the previous response and error fields and only raises the loading
                // flag.
                _upsLocationState.value = _upsLocationState.value.copy(loading = true)
            }
        } // when
    }

    // Update the map markers and the location list
    fun updateMapMarkers(
        latLongList: List<PickUpLocationMarkerState>,
        locationList: List<LocationModel>
    ) {
        // Both lists must be non-empty or nothing changes, so clearing the map goes through
        // showNoLocations instead of this method.
        if (latLongList.isNotEmpty() && locationList.isNotEmpty()) {
            _mapState.value = _mapState.value.copy(
                directionPoints = latLongList,
                locationList = locationList
            )
            // Ends the search-loading phase only once results are actually on the map.
            if (_isLoadingSearch.value) _isLoadingSearch.value = false
        }
    }

    /**
     * A filter's position in _filterItems picks the code at the same position in
     * CardListState.filterCodes, and items with groupId 0 are skipped. For example, a selected
     * item at position 3 adds filterCodes[3]. At the position of
     * "UPS_ACCESS_POINT_LOCATIONS_ONLY", the statewide restricted code is added instead when
     * statewideRestricted is true.
     */
    private fun selectedFilterCodes(): ArrayList<String> {
        val accessPointTypes = arrayListOf<String>()
        _filterItems.value.filter { it.isSelected && it.groupId != 0 }.forEach {
            val index = _filterItems.value.indexOf(it)
            if (index != -1) {
                if (index == CardListState.filterCodes.indexOf("UPS_ACCESS_POINT_LOCATIONS_ONLY") && statewideRestricted) {
                    accessPointTypes.add("STATEWIDE_RESTRICTED_GOODS_LOCATIONS")
                } else {
                    accessPointTypes.add(CardListState.filterCodes[index])
                }
            }
        }
        return accessPointTypes
    }

    // Show Empty list
    private fun showNoLocations() {
        // Marks the map as loading while the markers and list are emptied.
        _isLoadingMap.value = true
        _mapState.value = _mapState.value.copy(
            directionPoints = emptyList(),
            locationList = emptyList()
        )
    }

    // Unselect the selected location
    fun unselectRemainingLocations(locationList: List<LocationModel>) {
        if (locationList.isNotEmpty()) {
            // find stops at the first selected entry, so only one is cleared. onLocationSelected
            // keeps at most one entry selected by calling this before it selects another.
            locationList.find { it.selected }?.selected =
                false
        }
    }

    // Select / unselect a filter by its index
    private fun selectFilter(
        index: Int,
        isSelected: Boolean
    ) {
        // Index 0 and the index of "ALL_LOCATIONS" both mean "All". Selecting All selects every
        // filter. Unselecting All clears only the item whose groupId is the "ALL_LOCATIONS" index,
        // and every other filter keeps its state.
        if (index == CardListState.filterCodes.indexOf("ALL_LOCATIONS") ||
            index == 0
        ) {
            // Select / Unselect 'All' from the filters list
            val newList = _filterItems.value.map { filter ->
                if (isSelected) filter.withSelected(true) else {
                    // only uncheck the "ALL_LOCATIONS"
                    if (filter.groupId == CardListState.filterCodes.indexOf("ALL_LOCATIONS")) filter.withSelected(
                        false
                    ) else {
                        filter
                    }
                }
            }
            _filterItems.value = newList
        } else {
            // Any other index clears the All item and sets the item whose groupId equals index to
            // isSelected; every other item is unchanged.
            val newList = _filterItems.value.map { filter ->
                var updatedFilter = filter
                // Identify and uncheck the ALL_LOCATIONS if any other filter selected
                if (updatedFilter.groupId == CardListState.filterCodes.indexOf("ALL_LOCATIONS")) {
                    updatedFilter = updatedFilter.withSelected(false)
                } else {
                    if (index == updatedFilter.groupId) { // toggle the index item
                        updatedFilter = updatedFilter.withSelected(isSelected)
                    }
                }
                updatedFilter
            }
            _filterItems.value = newList

            // This assumes the All item sits at position 0 and that the list is not empty, since
            // subList(1, size) needs a size of at least 1.
            val selectedFiltersList =
                _filterItems.value.subList(1, _filterItems.value.size).filter { it.isSelected }
            // If every item after the first is selected, All is selected too. With 4 items and
            // items 1 to 3 selected, 3 equals 4 - 1, so it recurses once, and the All branch does
            // not recurse again.
            if (selectedFiltersList.size == _filterItems.value.size - 1) {
                // If all the items selected, select 'All' item
                selectFilter(
                    index = CardListState.filterCodes.indexOf("ALL_LOCATIONS"),
                    isSelected = true
                )
            }
        }
    }

    /**
     * While the current location is in use, the camera's coordinates are ignored and the search
     * stays at the device position.
     */
    fun onCameraMoved(cameraState: PickUpLocation.PickUpUPSLocationAPICall) {
        if (_useCurrentLocation.value) {
            loadLocationsAt(_currentLocationLatLng.value.latitude, _currentLocationLatLng.value.longitude)
        } else {
            loadLocationsAt(cameraState.latitude, cameraState.longitude)
        }
    }

    fun selectFilterByName(
        filter: String,
        filterIndex: Int,
        selected: Boolean
    ) {
        // -1 means "find by name": the first item whose types equals filter is toggled by its
        // groupId. If no item matches, nothing changes.
        if (filterIndex == -1) {
            _filterItems.value.find { it.types == filter }?.let {
                selectFilter(it.groupId, selected)
            }
        } else {
            selectFilter(filterIndex, selected)
        }
    }

    /**
     * Holds the running search so the next call to loadLocationsAt can cancel it.
     */
    private var loadJob: Job? = null

    fun loadLocationsAt(lat: Double, lng: Double) {
        // Cancelled before the new launch, so a slower earlier search cannot overwrite newer
        // results through updateUPSLocations.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each call starts a new collection in viewModelScope. An earlier search still
            // running is cancelled, so only the latest call's results are applied.
            getPickUpUpsLocations(lat, lng).collect { result ->
                updateUPSLocations(result)
            }
        }
    }

    // Build the filter list, every filter selected
    fun initializeFilterItems(filterNames: Array<String>, filterTypes: Array<String>) {
        // Each item is built from its position, filterTypes at that position, true and its name,
        // so filterTypes must be at least as long as filterNames. For example, names ["All",
        // "Open"] with types ["a", "b"] give two selected items, at positions 0 and 1.
        val filters = ArrayList<FilterType>()
        var index = 0
        for (name in filterNames) {
            filters.add(FilterType(index, filterTypes[index], true, name))
            index++
        }
        _filterItems.value = filters
    }

    // Apply the dark map style or clear it
    fun updateMapStyle(isDarkTheme: Boolean) {
        // Only the map properties change; the markers, list and camera stay as they are.
        val value = _mapState.value
        val properties = _mapState.value.properties
        if (isDarkTheme) {
            _mapState.value = value.copy(
                properties = properties.copy(mapStyleOptions = MapStyleOptions(MapStyle.darkJson))
            )
            // The return keeps the dark style from being replaced by the null style set below.
            return
        }
        _mapState.value = value.copy(properties = properties.copy(mapStyleOptions = null))
    }

    // The search the change-delivery route hands over (FindALocation's arguments): the package,
    // the program asking and the address to search near (searchAddress, as JSON, or its words).
    var keyword: String = ""
    var mailPiece: String = ""
    var mailCategory: String = ""
    var trackingNumber: String = ""
    var locationType: String = ""
    var isBackButtonClicked: Boolean = false
    var featureID: String = ""
    /**
     * Also used by onSearch as the search country and as the country in the street-line fallback.
     */
    var countryCode: String = ""
    var postalCode: String = ""
    var searchAddress: String = ""
    var currentPickupOption: String = ""

    // The screen's view of the search: the device position, the location chosen, the locations
    // found (the map state's list), the search's progress and whether the position is used.
    val currentLocation: State<LatLng> get() = _currentLocationLatLng
    /**
     * onSearch clears this so a choice from earlier results is not confirmed against new ones.
     */
    val selectedLocation = mutableStateOf<LocationModel?>(null)
    /**
     * derivedStateOf re-reads the list whenever _mapState gets a new value, so this follows every
     * marker rebuild or clear.
     */
    val searchResults: State<List<LocationModel>> = derivedStateOf { _mapState.value.locationList }
    /**
     * Despite the name, this is the whole search state (response, error, code, message), not just
     * the loading flag.
     */
    val isLoading: StateFlow<PickUpLocationState> = _upsLocationState
    /**
     * This is the same State object as _useCurrentLocation, so writing it switches later requests
     * to the coordinates-only form.
     */
    val locationPermissionState = _useCurrentLocation

    /**
     * Searches near [query]: an address as JSON (the route's searchAddress) or the words typed,
     * taken as the street in the route's country.
     */
    fun onSearch(query: String) {
        addressFilter = countryCode
        // Text that starts with "{" after leading spaces is kept as JSON without being checked.
        // Anything else is wrapped as a ShipToAddress and serialized, and getPickUpUpsLocations
        // reads it back on the next search.
        savedSearchJson = if (query.trimStart().startsWith("{")) query
        else jacksonObjectMapper().writeValueAsString(app.orders2.data.ShipToAddress(addressLine1 = query.trim(), country = countryCode))
        _useCurrentLocation.value = false
        selectedLocation.value = null
        // Searches around the device coordinates, not around the camera position.
        loadLocationsAt(_currentLocationLatLng.value.latitude, _currentLocationLatLng.value.longitude)
    }

    // Marks [location] as the one chosen, the others not.
    fun onLocationSelected(location: LocationModel) {
        // The entries are changed in place: the old one is cleared first and then the given one is
        // marked, which keeps at most one selected.
        unselectRemainingLocations(_mapState.value.locationList)
        location.selected = true
        selectedLocation.value = location
    }

    // Selects or unselects the filter at [filterIndex] and searches again with the filters chosen.
    fun onFilterClick(filterIndex: Int, selected: Boolean) {
        // An empty name with a real index takes the index path in selectFilterByName.
        selectFilterByName("", filterIndex, selected)
        loadLocationsAt(_currentLocationLatLng.value.latitude, _currentLocationLatLng.value.longitude)
    }

    // The location the receiver confirms: the one chosen, if any.
    fun onConfirmLocation(): LocationModel? = selectedLocation.value

    // Clears the search's error once it has been shown.
    fun onDismissError() {
        // Only the error fields are cleared; the response and loading flag are kept.
        _upsLocationState.value = _upsLocationState.value.copy(error = false, errorCode = null, errorMessage = null)
    }

    /**
     * The companion's functions take the ViewModel as an argument and can reach its private
     * members.
     */
    companion object {
        private fun filterLocations(
            viewModel: PickUpUpsLocationViewModel,
            selectedFilters: List<String>,
            secondaryFilters: Array<String>,
            primaryFilters: Array<String>
        ): ArrayList<UPSLocationResponse> {
            // Works on the locations from the last error-free search, not on the current map list.
            val filtersItems = viewModel._locationResponses
            val responseList = ArrayList<UPSLocationResponse>()

            // This requires secondaryFilters to have at least two entries.
            viewModel._statewideRestrictedState.value = selectedFilters.contains(secondaryFilters[1])

            // The matches for each selected filter are appended in order without removing repeats,
            // so a location matching several filters appears once per filter.
            selectedFilters.forEach { filterItem ->
                val filterList = arrayListOf<UPSLocationResponse>()
                val mutableList: List<UPSLocationResponse>?

                if (primaryFilters.contains(filterItem)) {
                    // Position 0 keeps every location. Position 1 keeps locations whose closing
                    // time is not before now, sorted with the reverse comparator. Position 2 also
                    // drops closed locations and sorts with the forward comparator.
                    when (primaryFilters.indexOf(filterItem)) {
                        0 -> {
                            filterList.addAll(
                                filtersItems.toList()
                            )
                        }

                        1 -> {
                            val currentTime = DateTimeUtil.getLocalizedDate()
                            // Times are compared as numbers after toLong, so both values must be
                            // numeric text.
                            mutableList = filtersItems.filter {
                                currentTime.toLong() <= CardListState.Helper.closingTime(
                                    it.daysOfOperation
                                ).toLong()
                            }.sortedWith(DaysOfOperationReverseComparator())

                            filterList.addAll(mutableList)
                        }

                        2 -> {
                            val currentTime = DateTimeUtil.getLocalizedDate()
                            mutableList = filtersItems.filter {
                                !CardListState.Helper.isClosed(
                                    it.daysOfOperation
                                ) && currentTime.toLong() <= CardListState.Helper.closingTime(
                                    it.daysOfOperation
                                ).toLong()
                            }
                            filterList.addAll(
                                mutableList.sortedWith(DaysOfOperationComparator())
                            )
                        }
                    }
                }
                responseList.addAll(filterList)

                val filterList2 = arrayListOf<UPSLocationResponse>()

                if (secondaryFilters.contains(filterItem)) {
                    when (secondaryFilters.indexOf(filterItem)) {
                        // Position 0 of secondaryFilters has no branch here, so that filter adds
                        // nothing.
                        1 -> {
                            filterList2.addAll(
                                CardListState.Helper.restrictedGoodsLocations(
                                    filtersItems
                                )
                            )
                        }

                        2 -> {
                            val open24List = arrayListOf<UPSLocationResponse>()
                            // A location is added once for each day with open24Hours set, so one
                            // open around the clock on three days appears three times.
                            filtersItems.forEach { location ->
                                location.daysOfOperation?.forEach { day ->
                                    if (day.open24Hours) {
                                        open24List.add(location)
                                    }
                                }
                            }
                            filterList2.addAll(open24List)
                        }

                        3 -> {
                            val weekendList = arrayListOf<UPSLocationResponse>()
                            filtersItems.forEach { location ->
                                location.daysOfOperation?.forEach { day ->
                                    if (day.dayOfWeek == "6" || day.dayOfWeek == "0") {
                                        weekendList.add(location)
                                    }
                                }
                            }
                            filterList2.addAll(weekendList)
                        }
                    }
                }
                responseList.addAll(filterList2)
            }
            return responseList
        }

        /**
         * Clears every item, All included, and does not start a new search.
         */
        fun refreshFilterSelection(viewModel: PickUpUpsLocationViewModel) {
            viewModel._filterItems.value = viewModel._filterItems.value.map { item ->
                item.withSelected(false)
            }
        }

    }

}
