/*
 * Provides three composable navigation destinations that build state and event holders from Hilt
 * view models, typed route arguments and back-stack saved-state values, then hand them to content
 * composables. The home screen reads address and option selections from its own current entry's
 * saved state. The list screen reads the same keys from the previous entry. The details screen
 * decodes URI-encoded JSON location details. It also folds the location's days of operation into
 * an ordered map from day ranges to display strings.
 */
package app.navigation.screens

import selrirel.SelriRelDetailsEvent
import selrirel.SelriRelDetailsState
import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeInitialValue
import selrirel.form.SelriRelHomeState
import selrirel.presentation.SelriRelViewModel as SelriRelHomeViewModel
import alternatelocationhomeui.LocationContent
import elnozo.SelriRelViewModel as SelriRelListViewModel
import alternatelocationlistui.SelriRelScreen
import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.DaysOfOperationResponse
import app.support.DateTimeUtil
import deliverylocation.SelectedLocationState
import selectedlocation.SelectedLocationViewModel
import app.selrirel.ui.RetailLocationScreen as SelectedLocationDetailsContent

@Composable
fun JalviRixLocationHomeScreen(
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    context: Context,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<SelriRelHomeViewModel>()
    val locationDetails = viewModel.locationDetails
    var originalAddress = viewModel.originalAddress
    var address = viewModel.address
    var deliveryOptions = viewModel.deliveryOptionsState.value
    var charges = viewModel.chargesState.value
    val searchQuery = viewModel.searchQueryState.value
    val searchText = viewModel.searchTextState.value
    // Some of these constructor values are replaced below: the initial value is always reassigned
    // at 124, and both formatted addresses are always reassigned at 155 and 163, even when that
    // gives null.
    val homeState = SelriRelHomeState(
        selriRelHomeInitialValue = locationDetails,
        preferredLocationAddress = address,
        secondaryLocationAddress = originalAddress,
        formattedPreferredLocationAddress = searchQuery,
        formattedSecondaryLocationAddress = searchText,
        completeGetLocationDetailsState = deliveryOptions,
        updateDeliveryOptionsState = charges
    )
    // Arguments are positional, so the order of these method references must match the
    // SelriRelHomeEvent constructor.
    val events = SelriRelHomeEvent(
        viewModel::selriRelAddressEvent,
        viewModel::onRetailLocationSearch,
        viewModel::updateDeliveryOptions,
        viewModel::changeDeliveryEvent,
        viewModel::loadingStateInvoker
    )

    val data = entry.toRoute<ADLDestination.JalviRixLocationHomeScreen>()
    val enrollmentAddress = data.enrollmentAddress
    val preferredAddressFromWireCenter = data.preferredAddress
    val secondaryAddressFromWireCenter = data.secondaryAddress
    val isDeliverAllAvailable = data.isDeliverAllAvailable
    val isNotIn1Available = data.isNotIn1Available
    // Another destination may leave a choice under "isDeliverAllSelected" in this entry's saved
    // state. With no entry, handle or value, DELIVER_ALL is used.
    val deliveryOption: PreferenceType =
        navController
            .currentBackStackEntry
            ?.savedStateHandle?.get<PreferenceType>("isDeliverAllSelected")
            ?: PreferenceType.DELIVER_ALL
    val isADLSavedFromPreviousScreen = navController
        .currentBackStackEntry?.savedStateHandle?.get<Boolean>("isADLSaved")
    // A saved-state value wins over the route argument when one is present. If both are missing,
    // the result is false.
    val isADLSaved = (
        if (isADLSavedFromPreviousScreen != null) {
            navController
                .currentBackStackEntry?.savedStateHandle?.get<Boolean>("isADLSaved")
        } else {
            data.isADLSaved
        }
    ) ?: false
    // The route carries the enrollment address as URI-encoded JSON, and Jackson throws if it
    // cannot be decoded into DeliveryAddress. Despite its name, this variable holds the decoded
    // address, not a mapper.
    val jacksonObjectMapper = jacksonObjectMapper().readValue(
        Uri.decode(enrollmentAddress),
        DeliveryAddress::class.java
    )

    homeState.selriRelHomeInitialValue = SelriRelHomeInitialValue(
        preferredLocationId = preferredAddressFromWireCenter,
        secondaryLocationId = secondaryAddressFromWireCenter,
        isADLSaved = isADLSaved,
        isNotIn1Enabled = isNotIn1Available,
        isDeliverAllEnabled = isDeliverAllAvailable,
        enrollmentAddress = jacksonObjectMapper
    )
    homeState.preferenceType = deliveryOption

    // remember without keys captures the saved-state value at first composition only. A later
    // write to the handle is not seen by this state unless the screen leaves composition and
    // enters again.
    val selectedPreferredAddress = remember {
        mutableStateOf(
            navController
                .currentBackStackEntry?.savedStateHandle?.get<SelriRelAddress>("selectedPreferredAddress")
        )
    }
    val selectedSecondaryAddress = remember {
        mutableStateOf(
            navController
                .currentBackStackEntry?.savedStateHandle?.get<SelriRelAddress>("selectedSecondaryAddress")
        )
    }

    // A selection replaces the view model's address only when its locationId is non-null and
    // non-empty. A missing or empty selection keeps the address from the view model.
    if (selectedPreferredAddress.value?.locationId?.isNotEmpty() == true) {
        homeState.preferredLocationAddress = selectedPreferredAddress.value
    }
    // Choosing a secondary address also switches the state out of saving only the preferred
    // location.
    if (selectedSecondaryAddress.value?.locationId?.isNotEmpty() == true) {
        homeState.secondaryLocationAddress = selectedSecondaryAddress.value
        homeState.isSavingOnlyPreferredLocation = false
    }

    // The formatted text is recomputed from whichever address was chosen above. A null address
    // gives null.
    homeState.formattedPreferredLocationAddress =
        homeState.preferredLocationAddress?.let {
            SelriRelHomeViewModel.formatAddress(
                it,
                context
            )
        }

    homeState.formattedSecondaryLocationAddress =
        homeState.secondaryLocationAddress?.let {
            SelriRelHomeViewModel.formatAddress(
                it,
                context
            )
        }

    LocationContent(navController, showSnackBar, homeState, events)
}

@Composable
fun JalviRixLocationListScreen(
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<SelriRelListViewModel>()
    val searchParams = viewModel.searchParams
    val locationsState = viewModel.locationsUiState.value
    val locationDetailsState = viewModel.locationDetailsUiState.value
    val userPreference = viewModel.userDataFlow?.value
    val selectedLocationIds = viewModel.selectedLocationIds
    val addressType = viewModel.addressType
    val entryPoint = viewModel.entryPoint
    val visibleLocationDetails = viewModel.visibleLocationDetails
    val userPreferenceMapper = viewModel.userPreferenceMapper
    val locationState = SelriRelDetailsState(
        locationsState,
        locationDetailsState,
        searchParams,
        userPreference,
        selectedLocationIds,
        visibleLocationDetails,
        addressType,
        entryPoint,
        userPreferenceMapper
    )
    // Arguments are positional, in the order the SelriRelDetailsEvent constructor expects.
    val events = SelriRelDetailsEvent(
        viewModel::onSearchSelriRelEvent,
        viewModel::onLocationSelectEvent,
        viewModel::getLastSearchQuery,
        viewModel::footerStateInvoker
    )

    val data = entry.toRoute<ADLDestination.JalviRixLocationListScreen>()
    val isDeliverAllAvailable = data.isDeliverAllAvailable
    val isNotIn1Available = data.isNotIn1Available
    val dalleNor = data.dalleNorData
    // These keys are read from the previous back-stack entry, which is the entry whose
    // current-entry saved state the home screen reads. A missing value becomes an empty
    // SelriRelAddress rather than null.
    val preferredAddress : SelriRelAddress =
        navController.previousBackStackEntry?.savedStateHandle?.get<SelriRelAddress>("selectedPreferredAddress") ?:
        SelriRelAddress()

    val secondaryAddress : SelriRelAddress =
            navController.previousBackStackEntry?.savedStateHandle?.get<SelriRelAddress>("selectedSecondaryAddress") ?:
            SelriRelAddress()

    val deliveryOption: PreferenceType =
        navController
            .previousBackStackEntry
            ?.savedStateHandle?.get<PreferenceType>("isDeliverAllSelected")
            ?: PreferenceType.DELIVER_ALL

    // The initial value inside locationState is mutated in place on every composition, after the
    // state object is built.
    locationState.selriRelInitialValue.apply {
        this.isDeliverAllAvailable = isDeliverAllAvailable
        this.isNotIn1Available = isNotIn1Available
        this.selectedPreferredAddress = preferredAddress
        this.selectedSecondaryAddress = secondaryAddress
        this.preferenceType = deliveryOption
        this.dalleNorData = dalleNor
    }
    SelriRelScreen(navController, showSnackBar, locationState, events)
}

@Composable
fun ADLSelectedLocationDetailsScreen(entry: NavBackStackEntry, navController: NavController) {
    val viewModel = hiltViewModel<SelectedLocationViewModel>()

    val data = entry.toRoute<ADLDestination.ADLSelectedLocationDetailsScreen>()
    val retailLocationDetails = jacksonObjectMapper().readValue(
        Uri.decode(data.locationDetails),
        RetailLocationDetails::class.java
    )
    val addressType = data.addressType
    val entryPoint = data.entryPoint
    val dalleNor = data.dalleNorData

    viewModel.lastQuery = stringResource(R.string.label_enrollment_address)
    viewModel.lastPostalCode = stringResource(R.string.label_postal_code)

    // The first call fills viewModel.locationModel, which is read on the next line. The !! throws
    // if Jackson produced null.
    viewModel.buildLocationModel(retailLocationDetails!!, dalleNor)
    val locationModel = viewModel.locationModel

    // Marks the start of a range of days that is not yet bound to a day
    val rangeStartDay = 2131822781
    // Each key is a (first day, last day) pair of string resource ids mapped to display text. A
    // first element of rangeStartDay marks an entry for a single day.
    val mappingDataByDays = mutableMapOf<Pair<Int, Int>, String>()
    val daysOfOperation: List<DaysOfOperationResponse>? = locationModel?.daysOfOperation
    if (daysOfOperation != null) {
        var key = Pair(rangeStartDay, rangeStartDay)
        // When no day "01" exists, an empty DaysOfOperationResponse still takes the last slot.
        val defaultDay =
            daysOfOperation.find { it.dayOfWeek == "01" } ?: DaysOfOperationResponse()

        // Day "01" is placed after all the other days
        val ddls = daysOfOperation
            .filter { it.dayOfWeek != "01" && it.dayOfWeek != "" }
            .sortedBy { it.dayOfWeek }
            .toMutableList()
        ddls.add(defaultDay)

        // Holds the display value of the run currently being built. Because it starts as "", the
        // first day opens a new run unless its value is also "".
        var time = ""
        var beginningDay = rangeStartDay
        ddls.forEach {
            var day = rangeStartDay
            // A dayOfWeek outside "01" to "07" leaves day as rangeStartDay.
            when (it.dayOfWeek ?: "") {
                "01"-> day = R.string.label_monday
                "02"-> day = R.string.label_tuesday
                "03"-> day = R.string.label_wednesday
                "04"-> day = R.string.label_thursday
                "05"-> day = R.string.label_friday
                "06"-> day = R.string.label_saturday
                "07"-> day = R.string.label_sunday
            }

            // Consecutive closed days merge into one entry. For example, Saturday then Sunday
            // closed first stores (rangeStartDay, Saturday). Then it removes that entry and stores
            // (Saturday, Sunday), both mapped to lastPostalCode.
            if (it.closed) {
                if (time == viewModel.lastPostalCode) {
                    mappingDataByDays.remove(key)
                    key =
                        Pair(beginningDay, day)
                    mappingDataByDays[Pair(
                        beginningDay,
                        day
                    )] = viewModel.lastPostalCode
                } else {
                    time = viewModel.lastPostalCode
                    mappingDataByDays[Pair(
                        rangeStartDay,
                        day
                    )] = viewModel.lastPostalCode
                    key = Pair(rangeStartDay, day)
                    beginningDay = day
                }
            } else {
                val hours = it.hoursOfOperation
                // A day with null hoursOfOperation adds no entry and leaves time, key and
                // beginningDay unchanged. So the next day is compared with the run from before it.
                if (hours != null) {
                    // Only the first hours entry is used, and a missing list entry or time becomes
                    // "0000". Start is empty only when startTime is exactly "".
                    val start = if (hours.isEmpty()) "0000" else hours[0].startTime ?: "0000"
                    val end = if (hours.isEmpty()) "0000" else hours[0].endTime ?: "0000"

                    var value = viewModel.lastQuery
                    // An end of "2355" shows lastQuery whatever the start is. Otherwise empty
                    // start and end show lastPostalCode, and any other pair is formatted as "start
                    // - end".
                    if (end != "2355") {
                        value = if (start.isEmpty() && end.isEmpty()) {
                            viewModel.lastPostalCode
                        } else {
                            "${DateTimeUtil.toUpperDate(start)} - ${DateTimeUtil.toUpperDate(end)}"
                        }
                    }

                    // Same value as the running run, so the run is extended. For example, Tuesday
                    // and Wednesday both "9-5" go from (rangeStartDay, Tuesday) to (Tuesday,
                    // Wednesday).
                    if (time == value) {
                        mappingDataByDays.remove(key)
                        // If Monday extends a run when no run has begun yet, the range is written
                        // as starting at Tuesday instead of rangeStartDay.
                        if (beginningDay == rangeStartDay && day == R.string.label_monday) {
                            beginningDay = R.string.label_tuesday
                        }

                        mappingDataByDays[Pair(
                            beginningDay,
                            day
                        )] = value
                        key = Pair(
                            beginningDay,
                            day
                        )
                    } else {
                        // A new value opens a new run: a single-day entry is stored, and this day
                        // becomes the start of any later merge.
                        mappingDataByDays[Pair(
                            rangeStartDay,
                            day
                        )] = value
                        key = Pair(rangeStartDay, day)
                        beginningDay = day
                        time = value
                    }
                }
            }

            if (key == Pair(rangeStartDay, day)) {
                key = Pair(
                    rangeStartDay,
                    day
                )
            }
        }
    }

    // mutableMapOf keeps insertion order, and the copy keeps it too. Entries follow processing
    // order, with a merged range placed where its last extension was inserted and Monday's entry
    // last.
    val locationState =
        SelectedLocationState(
            locationModel = locationModel,
            locationHrsData = LinkedHashMap<Pair<Int, Int>, String?>(mappingDataByDays),
            userDataPreference = viewModel.userData.value,
            dalleNorTealiumUtil = viewModel.preferencesModel
        )
    // buildLocationModel is called again with the same input, and its return value becomes the
    // initial values.
    locationState.selectedLocationInitialValues = viewModel.buildLocationModel(retailLocationDetails, dalleNor)
    locationState.addressType = addressType
    locationState.entryPoint = entryPoint
    SelectedLocationDetailsContent(locationState, navController)
}
