/*
 * Fetches tracking details for one tracking number from the view model's repository and turns each
 * emitted Resource into view model state. The load call collects the repository flow with a
 * private collector, so Loading, Error and Success emissions are handled one after another on the
 * collecting coroutine. On a success that carries a tracking number, the collector saves the
 * tracking item if needed and sets the dialog flag from the status code. It then sends an
 * analytics screen tag and fills milestone, delivery option and map state, restarting a repeating
 * poll timer when follow-my-delivery data is present. Last, it decides whether the pickup feature
 * flag is on. All of this state is written into the shared view model, so the order of writes
 * decides what later reads see.
 */
package app.tracking.dco

import androidx.lifecycle.viewModelScope
import app.tracking3.AddressMapState
import app.tracking3.TrackingDetailState
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.util.Resource
import java.util.Timer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util.StringChecks

class TrackingDetailsLoader(
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String,
    private val trackingKey: String,
    private val showLoading: Boolean,
    private val isRefresh: Boolean
) {
    /**
     * Suspends until the repository flow completes; isPolling is read once, when the flow is
     * requested, and does not change for later emissions of that same flow.
     */
    suspend fun load() {
        viewModel.repository
            .fetchTrackingDetails(
                trackingNumber,
                trackingKey,
                isRefresh,
                viewModel.isPolling
            )
            .collect(TrackingDetailsCollector(viewModel, trackingNumber))
    }

    /** Collects each emitted [Resource] state and updates view model state accordingly. */
    private class TrackingDetailsCollector(
        private val viewModel: TrackingDetailsViewModel,
        private val trackingNumber: String
    ) : FlowCollector<Resource<TrackingDetailsModel>> {
        /**
         * Every emission goes straight to handleTrackingDetails, so emissions are handled strictly
         * in the order the flow sends them.
         */
        override suspend fun emit(value: Resource<TrackingDetailsModel>) {
            handleTrackingDetails(value)
        }

        private suspend fun handleTrackingDetails(
            trackingDetails: Resource<TrackingDetailsModel>,
        ) {
            val repository = viewModel.repository
            when (trackingDetails) {
                is Resource.Error -> {
                    // An error replaces the whole dcoState with one that holds only the error
                    // code, which drops any earlier response or loading flag.
                    viewModel.dcoState.value =
                        TrackingDetailState(
                            errorCode = trackingDetails.errorCode
                        )
                    // cancelFmdRefresh is called here, and again before a new poll timer is
                    // scheduled on success.
                    viewModel.cancelFmdRefresh()
                }

                is Resource.Loading ->
                    {
                        // While loading, the map is hidden and dcoState is replaced with a state
                        // that holds only the loading flag.
                        viewModel.isShowingMap.update { false }
                        viewModel.dcoState.value =
                            TrackingDetailState(isLoading = true)
                    }

                is Resource.Success -> {
                    // A Success whose data is null changes nothing at all, so the previous state,
                    // often the loading state, stays in place.
                    trackingDetails.data?.let { trackingDetailsModel ->
                        repository.run {
                            // The save runs before the tracking-number check below, so it also
                            // happens for a response that ends in the API-error branch.
                            if (!isTrackingItemSaved()) {
                                viewModel.trackHistoryRepository.saveTrackingItem(getTrackingItem())
                            }
                        }

                        // A null or empty shipment tracking number skips all the success handling
                        // and goes to the else branch, which can only set an error code.
                        if (
                            !trackingDetailsModel.shipmentDetails?.trackingNumber.isNullOrEmpty()
                        ) {
                            // Status codes "147", "148" and "149" open the dialog; any other code,
                            // including a null status, closes it. For example, "148" sets true and
                            // "003" sets false.
                            when (trackingDetailsModel.shipmentDetails?.currentStatusCode) {
                                "147" -> {
                                    viewModel.isDialogOpen.value = true
                                }

                                "148" -> {
                                    viewModel.isDialogOpen.value = true
                                }

                                "149" -> {
                                    viewModel.isDialogOpen.value = true
                                }

                                else -> {
                                    viewModel.isDialogOpen.value = false
                                }
                            }

                            // Launched in viewModelScope without being awaited, so the follow-up
                            // load runs alongside the rest of this handler and may finish before
                            // or after it.
                            viewModel.viewModelScope.launch { TrackingDetailsFollowUpLoader(viewModel).load() }
                            // selectedTrackingNumber is refreshed between the two launches; the
                            // analytics choice below reads this new value.
                            viewModel.selectedTrackingNumber = viewModel.repository.getSelectedTrackingNumber()
                            viewModel.viewModelScope.launch { TrackingDetailsFollowUpLoader(viewModel).load() }

                            // Picks one analytics screen tag: unsaved items get one of the unknown
                            // tags, saved items with DCO disabled get a non-FMD tag, and saved
                            // items with DCO enabled get the FMD tag.
                            if (!viewModel.repository.isTrackingItemSaved()) {
                                // An empty selected tracking number gives the default unknown tag;
                                // any other value gives the add-nickname variant.
                                if (viewModel.selectedTrackingNumber.isEmpty()) {
                                    viewModel.userDataWrapper
                                        .trackDetailsScreen(
                                            app.analytics.TrackDetailsScreenTag.TRACK_DETAIL_DEFAULT_UNKNOWN_VIEW_SCREEN_TAG
                                        )
                                } else {
                                    viewModel.userDataWrapper
                                        .trackDetailsScreen(
                                            app.analytics.TrackDetailsScreenTag
                                                .TRACK_DETAIL_DEFAULT_UNKNOWN_VIEW_ADD_NICKNAME_SCREEN_TAG
                                        )
                                }
                            } else if (!viewModel.isDcoEnabledFlow.value) {
                                // Reads notifications from the fresh response, since the new
                                // response is written to dcoState further below.
                                if (!trackingDetailsModel
                                        .notifications
                                        .isNullOrEmpty()
                                ) {
                                    viewModel.userDataWrapper
                                        .trackDetailsScreen(
                                            app.analytics.TrackDetailsScreenTag
                                                .TRACK_DETAIL_DEFAULT_NON_FMD_ALERTS_KNOWN_SCREEN_TAG
                                        )
                                } else {
                                    viewModel.userDataWrapper
                                        .trackDetailsScreen(
                                            app.analytics.TrackDetailsScreenTag
                                                .TRACK_DETAIL_DEFAULT_NON_FMD_KNOWN_SCREEN_TAG
                                        )
                                }
                            } else {
                                // With DCO enabled, the FMD known tag is sent whether or not the
                                // response has notifications.
                                viewModel.userDataWrapper
                                    .trackDetailsScreen(
                                        app.analytics.TrackDetailsScreenTag
                                            .TRACK_DETAIL_DEFAULT_FMD_KNOWN_SCREEN_TAG
                                    )
                            }

                            // orEmpty only guards the type here, since this branch is reached only
                            // when the tracking number is non-empty.
                            viewModel.userDataWrapper.trackingNumber =
                                trackingDetailsModel.shipmentDetails?.trackingNumber.orEmpty()
                            // A missing milestone becomes a default Milestone(), so this write is
                            // never null.
                            viewModel.milestoneState.value = trackingDetailsModel.milestone ?: Milestone()
                            // Copies the leave-at options into a new mutable list; when either the
                            // instructions or the options are absent, an empty ArrayList is
                            // stored.
                            viewModel.deliveryOptionsState.value =
                                trackingDetailsModel.shipmentDeliveryInstructions?.leaveAtOptions?.toMutableList()
                                    ?: ArrayList()

                            // Runs only when follow-my-delivery data is present; without it, the
                            // map state, the timer and map visibility are left as they were.
                            trackingDetailsModel.followMyDelivery?.let { fmd ->
                                val isShowingMap = viewModel.isShowingMap
                                // The map state is rebuilt from the view model's map settings with
                                // an empty waypoint list.
                                viewModel.addressMapState.value =
                                    AddressMapState(
                                        config = viewModel.mapConfig,
                                        styleConfig = viewModel.mapStyleConfig,
                                        waypoints = emptyList(),
                                        cameraConfig = viewModel.mapCameraConfig,
                                        mapOptions = viewModel.mapOptions
                                    )

                                // Cancelling before scheduling means each Success with FMD data
                                // restarts the schedule, and refreshTimer then points to the
                                // newest timer.
                                viewModel.cancelFmdRefresh()
                                val period = viewModel.refreshIntervalMs
                                // java.util.Timer runs InquiryPollTask on its own background
                                // thread rather than in a coroutine. The first run waits one
                                // period, and the task then repeats every period; for example, a
                                // 30000 ms interval fires at 30 s, 60 s and so on.
                                val timer = Timer()
                                viewModel.refreshTimer = timer
                                timer.schedule(
                                    InquiryPollTask(viewModel, trackingNumber),
                                    period,
                                    period
                                )

                                // Validate coordinates before updating locations
                                val isDestValid = app.support.LocationUtils.hasNonZeroCoordinate(
                                    fmd.destinationCoordinatesLat,
                                    fmd.destinationCoordinatesLong
                                )
                                // The origin is the driver position, and the destination is the
                                // delivery point.
                                val isOriginValid = app.support.LocationUtils.hasNonZeroCoordinate(
                                    fmd.driverCoordinatesLat,
                                    fmd.driverCoordinatesLong
                                )

                                // Locations are updated and the map is shown only when both
                                // coordinate pairs pass the check; if either fails, the map is
                                // hidden and the locations are left unchanged.
                                if (isDestValid && isOriginValid) {
                                    viewModel.updateDeliveryLocations(fmd)
                                    isShowingMap.value = true
                                } else {
                                    isShowingMap.value = false
                                }
                            }
                            // Replaces dcoState with the fresh response alone, which clears any
                            // loading flag or error code left from earlier emissions.
                            viewModel.dcoState.value =
                                TrackingDetailState(
                                    trackingDetailsResponse = trackingDetailsModel
                                )

                            viewModel.trackingDetailsState.value = trackingDetailsModel

                            // Reset to false on every successful response; only the nested checks
                            // below can turn it back on.
                            viewModel.isFeatureOn.value = false

                            // Reads the response back through dcoStateFlow instead of using
                            // trackingDetailsModel directly; an empty TrackingDetailsModel is used
                            // if no response is held.
                            val data = viewModel.dcoStateFlow.value.trackingDetailsResponse ?: TrackingDetailsModel()

                            val details = data.shipmentDetails
                            // Without shipment details, isFeatureOn stays false.
                            if (details != null) {
                                val shipFromAddress = details.shipFromAddress
                                val isShipper = details.isShipper
                                val shipFromAddr1 = shipFromAddress?.addressLine1
                                val isReturn = details.isReturnService

                                val isEligibleSceneType =
                                    (StringChecks.hasText(shipFromAddr1) && isShipper) || isReturn

                                // Blocked when isHomeHealthCode accepts the type code, or when the
                                // code is "03" or "04". A null type code is passed to
                                // isHomeHealthCode as an empty string and matches neither literal.
                                val isPickupBlockedType =
                                    TrackingDetailsViewModel.isHomeHealthCode(details.homeHealthInfo?.typeCode ?: "") || details.homeHealthInfo?.typeCode == "03" || details.homeHealthInfo?.typeCode == "04"

                                // Only status code "003" counts as delivered.
                                val isDelivered =
                                    details.currentStatusCode == "003"

                                // Only milestone code "001" qualifies.
                                val isExplicitlyEligibleMilestone = data.milestone?.milestoneCode == "001"

                                // isFeatureOn can become true only if all of these hold: not
                                // blocked, delivered, milestone "001", an eligible scene, and a
                                // ship-from country that equals the country of the default locale.
                                // If any check fails, the false set earlier stays.
                                if (!isPickupBlockedType) {
                                    if (isDelivered) {
                                        if (isExplicitlyEligibleMilestone) {
                                            // If Pickups is enabled for the Shipper locale
                                            if (isEligibleSceneType &&
                                                shipFromAddress?.countryCode ==
                                                app.support.LocaleConfig.LocaleResolver
                                                    .parseLocale(app.support.AppConfig.defaultLocaleTag)
                                                    .country
                                            ) {
                                                // The final value comes from
                                                // isSchedulePickupEnabled, so it can still be false
                                                // even after every check above has passed.
                                                viewModel.isFeatureOn.value =
                                                    app.support.PickupsEligibility.isSchedulePickupEnabled(
                                                        pickupsConfig = app.support.AppConfig.pickupsConfiguration.value,
                                                        pickupsCountryCode = app.support.AppConfig.pickupsCountryCode,
                                                        pickupsEnabled = app.support.AppConfig.isPickupsEnabled.value,
                                                        shipmentCountryCode = shipFromAddress.countryCode
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Setting error from API when the tracking number is missing
                            val errors = trackingDetailsModel.response?.errors
                            // Only the first API error code is used; if the error list is null or
                            // empty, dcoState is left as the last emission set it.
                            if (!errors.isNullOrEmpty()) {
                                // response can be used without a safe call here because the null
                                // check on errors above lets Kotlin smart-cast it.
                                viewModel.dcoState.value =
                                    TrackingDetailState(
                                        errorCode = trackingDetailsModel.response.errors.first().code
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}
