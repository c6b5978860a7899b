/*
 * Reloads the stored tracking items into the view model and, when there are any, requests the home
 * page list for them, turning each Resource into home state. On success it copies each item's
 * nickname onto the matching shipments in the track tab and in the delivered tab buckets, then
 * records those nicknames in nicknameByTracking. It then updates the home page and starts further
 * processing of the response in the view model scope. An empty item list skips the request and
 * updates the home page with null.
 */
package app.account3

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Reloads the stored tracking items and, when there are any, requests the home page list for them.
 */
class TrackingItemsLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        // trackingItems must be set before collecting, because the emitter reads it to match
        // nicknames.
        this.viewModel.trackingItems = this.viewModel.repository.clearCache() as List<TrackingItem>
        if (this.viewModel.trackingItems.isEmpty()) {
            this.viewModel.updateHomePage(null)
        } else {
            // The items are passed with the fixed string "Android-Home-Page", and collecting
            // suspends load until the flow finishes.
            this.viewModel.repository.putList(
                "Android-Home-Page",
                this.viewModel.trackingItems
            ).collect(HomePageStateEmitter(this.viewModel))
        }
    }

    private class HomePageStateEmitter<T>(
        private val viewModel: HomeViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val resource = value as com.galberio.mobile.android.util.Resource<*>
            val state = this.viewModel.homeState
            when (resource) {
                is com.galberio.mobile.android.util.Resource.Success -> {
                    val homePageTrackListResponse = resource.data as com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse?
                    if (homePageTrackListResponse != null) {
                        // Each shipment takes the nickname of the first stored tracking item with the same number.
                        for (trackTab in homePageTrackListResponse.trackTab) {
                            // This is a linear search for each shipment, so n shipments and m
                            // items take up to n×m comparisons. A number with no stored match, or
                            // a match with a null nickname, gets "". For example, items [A:"Mom"]
                            // give shipment A "Mom" and shipment B "".
                            var nickname = ""
                            for (trackingItem in this.viewModel.trackingItems) {
                                if (trackingItem.trackingNumber == trackTab.trackingNumber) {
                                    nickname = if (trackingItem.nickname == null) "" else trackingItem.nickname ?: ""
                                    break
                                }
                            }
                            trackTab.nickNameUnknownUser = nickname
                        }
                        for (deliveredTab in homePageTrackListResponse.deliveredTab) {
                            for (bucketGroups in deliveredTab.bucketGroups) {
                                for (shipment in bucketGroups.shipments) {
                                    var nickname2 = ""
                                    for (trackingItem2 in this.viewModel.trackingItems) {
                                        if (trackingItem2.trackingNumber == shipment.trackingNumber) {
                                            nickname2 = if (trackingItem2.nickname == null) "" else trackingItem2.nickname ?: ""
                                            break
                                        }
                                    }
                                    shipment.nickNameUnknownUser = nickname2
                                }
                            }
                        }
                        // The map is filled after the nickname pass, so each entry holds the
                        // resolved value. A tracking number that appears more than once keeps the
                        // last value written, and the delivered tab is written last.
                        val nicknameByTracking = this.viewModel.nicknameByTracking
                        for (trackTab2 in homePageTrackListResponse.trackTab) {
                            nicknameByTracking[trackTab2.trackingNumber] = trackTab2.nickNameUnknownUser
                        }
                        for (deliveredTab2 in homePageTrackListResponse.deliveredTab) {
                            for (bucketGroups2 in deliveredTab2.bucketGroups) {
                                for (shipment2 in bucketGroups2.shipments) {
                                    nicknameByTracking[shipment2.trackingNumber] = shipment2.nickNameUnknownUser
                                }
                            }
                        }
                        this.viewModel.updateHomePage(homePageTrackListResponse)
                        // Processing runs in its own coroutine, so the emitter does not wait for
                        // it and the next emission can arrive before it ends.
                        this.viewModel.viewModelScope.launch {
                            HomePageResponseProcessor(homePageTrackListResponse, viewModel).process()
                        }
                    }
                }
                is com.galberio.mobile.android.util.Resource.Error -> {
                    // On error, any data carried with the error is still passed on as the
                    // response.
                    state.value = HomeState(
                        isLoading = false,
                        errorCode = resource.errorCode,
                        message = resource.message,
                        homePageTrackListResponse = resource.data as com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse?,
                        error = true
                    )
                }
                is com.galberio.mobile.android.util.Resource.Loading -> {
                    // Only isLoading is set here; every other field keeps the HomeState default.
                    state.value = HomeState(isLoading = true)
                }
            }
        }
    }
}
