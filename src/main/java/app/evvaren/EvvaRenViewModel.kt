/*
 * Holds the Compose state that combines UPS activities with USPS tracking events. The init block
 * reads route arguments from the SavedStateHandle and parses the UPS activity JSON. It trims that
 * list to start at the first of a set of activity codes and stores the activities, tracking number
 * and mailing date. It then launches fetchEvvaRenDetails with that number. Most fields are also
 * exposed under a second name that refers to the same state object, not a copy.
 */
package app.evvaren

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.talretor.TrackingNumberFetcher
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.Activity
import com.galberio.mobile.android.tracking.uspstrack.data.model.TrackingEvents
import combinedevents.CombinedTrackingEvent
import ims.ImsApiState
import kotlinx.coroutines.launch
import uspsdata.TrackingData
import androidx.navigation.toRoute
import androidx.lifecycle.ViewModel as ViewModelBase
class EvvaRenViewModel(
    val userDataUseCase: UserDataSource,
    val evvaRenUseCase: TrackingNumberFetcher,
    handle: SavedStateHandle
) : ViewModelBase() {

    internal val userDataState = mutableStateOf(UserDataPreference())
    /**
     * This is the same object as userDataState, so a write through either name is seen by both.
     */
    val userDataStateCopy = userDataState
    val evvaRenMutable = mutableStateOf(ImsApiState(TrackingData()))
    val evvaRen = evvaRenMutable

    val trackingNumber = mutableStateOf("")
    val trackingNumberState = trackingNumber

    val trackingDate = mutableStateOf("")
    val trackingDateState = trackingDate

    val lastUpdated = mutableStateOf("")

    val activities = mutableStateOf(emptyList<Activity>())
    val activitiesState = activities

    val uspsEvents = mutableStateOf(emptyList<TrackingEvents>())
    val uspsEventsState = uspsEvents

    /**
     * This is a plain ArrayList, not snapshot state, so Compose is not notified when
     * UspsSuccessHandler appends to it.
     */
    val uspsEventList = ArrayList<CombinedTrackingEvent>(emptyList())
    val eventList = uspsEventList

    init {
        viewModelScope.launch { AddressType2(this@EvvaRenViewModel) }
        // Jackson's readValue throws on malformed upsTrackingEvents JSON, which makes the view
        // model's construction fail.
        val upsTrackingData = handle.toRoute<TrackDestination.EvvaRenDetails>()
            as TrackDestination.EvvaRenDetails
        // UPS activities start at the first handoff event to USPS
        val routes = jacksonObjectMapper().readValue(
            upsTrackingData.upsTrackingEvents,
            object : TypeReference<List<Activity>>() {}
        ).let {
            // For codes [A, LX, B], indexOfFirst gives 1 and subList(1, 3) keeps [LX, B]; with no
            // match it gives -1, which coerceAtLeast turns into 0.
            val events = listOf("LX", "2V", "YH")
            // When no activity matches, all activities are kept; a match
            // keeps that activity and all later ones.
            it.subList(it.indexOfFirst { activity -> activity.activityCode in events }.coerceAtLeast(0), it.size)
        }

        activities.value = routes
        trackingNumber.value = upsTrackingData.trackingNumber
        trackingDate.value = upsTrackingData.mailingDate

        // This runs after the state writes above, so the number read here is the route's tracking
        // number; the outer coroutine waits on the inner one through join.
        viewModelScope.launch {
            val number = trackingNumberState.value
            viewModelScope.launch { fetchEvvaRenDetails(this@EvvaRenViewModel, number) }.join()
        }
    }
}
