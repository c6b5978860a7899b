/*
 * Drives the alternate location search. On creation it decodes the enrollment address from saved
 * state into search parameters, loads user data and runs the locations request to completion. Only
 * if that ends in SUCCESS does it request details for the ids it collected. Each request collects
 * a flow and hands every emitted resource to three handler objects that share one trace ref. The
 * handlers write back into the two Compose state holders, selectedLocationIds and
 * locationDetailsList. UI events rerun either request with the current searchParams and ids.
 */
package elnozo

import selrirel.SelriRelInitialValue
import selrirel.CompleteGetLocationDetailsState
import selrirel.CompleteGetLocationsState
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import app.hold.DalleNorAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location2.DeliveryAddressMapper
import locationservice.LocationDetailsApi
import locationservice.LocationsApi
import app.screen.compose.DataState
import app.nav.Logger2
import app.nav.TraceSpan
import selrirel.async.StateHolder

class SelriRelViewModel(
    val userDataUseCase: UserDataSource,
    val getLocationDetailsUseCase: LocationDetailsApi,
    val getLocationsUseCase: LocationsApi,
    private val handle: SavedStateHandle
) : ViewModel() {

    /**
     * Written by the handlers and the reset functions. locationDetailsUiState is the same object
     * typed as read-only, so readers observe each new holder assigned here.
     */
    internal val locationDetailsState: MutableState<StateHolder<CompleteGetLocationDetailsState>> = mutableStateOf(
        StateHolder(CompleteGetLocationDetailsState(0))
    )
    val locationDetailsUiState: State<StateHolder<CompleteGetLocationDetailsState>> = locationDetailsState

    val locationsState: MutableState<StateHolder<CompleteGetLocationsState>> = mutableStateOf(
        StateHolder(CompleteGetLocationsState(null))
    )
    val locationsUiState: State<StateHolder<CompleteGetLocationsState>> = locationsState

    /**
     * Starts as [""]. LocationsSuccessHandler keeps that entry and appends each new id once, so
     * ids "A" and "B" give ["", "A", "B"]. Details requests are built from this list.
     */
    val selectedLocationIds: ArrayList<String> = arrayListOf("")

    /**
     * A plain list, not snapshot state, and visibleLocationDetails is the same instance.
     * DetailsSuccessHandler refills it before republishing the details state, so readers woken by
     * that state see the new entries.
     */
    internal val locationDetailsList: ArrayList<RetailLocationDetails> = ArrayList()
    val visibleLocationDetails: ArrayList<RetailLocationDetails> = locationDetailsList

    val userDataState = mutableStateOf(UserDataPreference())
    val userDataFlow: State<UserDataPreference> = userDataState

    var addressType: AddressType = AddressType.PREFERRED
    var entryPoint: EntryPoint = EntryPoint.ADL
    var searchParams: SelriRelInitialValue = SelriRelInitialValue()
    var userPreferenceMapper: DalleNorAnalytics = DalleNorAnalytics()

    init {
        // This try runs inside the coroutine, so failures such as a bad JSON address are caught
        // and logged here.
        viewModelScope.launch {
            try {
                // Initialize parameters required for location search.
                val e = handle.get<String>("enrollmentAddress") ?: ""
                // An exception from here on skips the rest of this block, including both requests.
                // It is only logged below, and the separate user data load still runs.
                val deliveryAddress: DeliveryAddress = jacksonObjectMapper().readValue(Uri.decode(e), DeliveryAddress::class.java)
                val addr = DeliveryAddressMapper.toRetailLocationSearchAddress(deliveryAddress)
                searchParams = SelriRelInitialValue(addr, listOf("000"), null)

                // Initialize default values
                addressType = handle.get<AddressType>("addressType") ?: AddressType.PREFERRED
                entryPoint = handle.get<EntryPoint>("entryPoint") ?: EntryPoint.ADL
                // This load and the one launched at the end of init both load user data,
                // so user data is loaded twice.
                loadState()

                // Map user data
                userPreferenceMapper = DalleNorAnalytics(userDataFlow.value)

                // join returns once the locations flow has been fully collected, so the check
                // below reads the last state the handlers published.
                requestLocations().join()

                if (locationsUiState.value.result.dataState == DataState.SUCCESS) {
                    val detailsParams = GetLocationDetailsRequest(
                        searchParams.retailLocationSearchAddress,
                        selectedLocationIds
                    )
                    // The ids sent are those LocationsSuccessHandler gathered during the join
                    // above.
                    viewModelScope.launch { loadLocationDetails(detailsParams) }.join()
                }
            } catch (e: Exception) {
                Logger2.debug("ADL Locations API Failure", e)
            }
        }

        viewModelScope.launch { loadState() }
    }

    /**
     * Reads searchParams when called, so a call made before init has parsed the address uses the
     * default SelriRelInitialValue. The Job is returned so init can wait on it.
     */
    fun requestLocations(): Job {
        val params = GetLocationsRequest(
            searchParams.retailLocationSearchAddress,
            searchParams.locationTypes,
            searchParams.requestType
        )
        return viewModelScope.launch { loadLocations(params) }
    }

    /** Searches the locations near the search address again. */
    fun onSearchSelriRelEvent() {
        // The Job is dropped, so repeated searches can run at once, each with its own trace ref,
        // writing into the same state.
        requestLocations()
    }

    /** Requests the details of the locations found. */
    fun onLocationSelectEvent() {
        val request = GetLocationDetailsRequest(searchParams.retailLocationSearchAddress, selectedLocationIds)
        viewModelScope.launch { loadLocationDetails(request) }
    }

    /** Clears the locations answer, so that it is not shown again after going back. */
    fun getLastSearchQuery() {
        locationsState.value = StateHolder(CompleteGetLocationsState(null))
    }

    /** Clears the details answer, so that it is not shown again after going back. */
    fun footerStateInvoker() {
        locationDetailsState.value = StateHolder(CompleteGetLocationDetailsState(0))
    }

    private suspend fun loadState() {
        userDataState.value = userDataUseCase.loadUserData()
    }

    private suspend fun loadLocations(params: GetLocationsRequest) {
        // One ref per request, shared by the handlers for every emission of this flow. The span
        // stored by ParentTraceLocationsLambda is therefore the one later failed or ended.
        val traceRef = Ref.ObjectRef<TraceSpan?>()
        // collect suspends until the flow completes. New handler objects are made for each emitted
        // resource.
        getLocationsUseCase.fetchLocations(params).collect { resource ->
            resource.handle(
                ParentTraceLocationsLambda(resource, traceRef, this@SelriRelViewModel),
                LocationsSuccessHandler(resource, traceRef, this@SelriRelViewModel),
                LocationsErrorHandler(resource, traceRef, this@SelriRelViewModel)
            )
        }
    }

    private suspend fun loadLocationDetails(params: GetLocationDetailsRequest) {
        val traceRef = Ref.ObjectRef<TraceSpan?>()
        getLocationDetailsUseCase.fetchLocationDetails(params).collect { resource ->
            resource.handle(
                ParentTraceDetailsLambda(resource, traceRef, this@SelriRelViewModel),
                DetailsSuccessHandler(resource, traceRef, this@SelriRelViewModel),
                DetailsErrorHandler(resource, traceRef, this@SelriRelViewModel)
            )
        }
    }
}
