package app.account3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.MenuItem
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.EventStubAnalytics
import app.ui.QuickActionData
import app.ui.SignatureRetryAction
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.tracking.home.model.ToMeTabData
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracking.AnalyticsTracker
import tracking.event.TrackingEvent

class HomeViewModel : ViewModel() {

    class SelectTabItemCoroutine(private val viewModel: HomeViewModel, private val context: Context, private val index: Int) {
        fun run() {
            val menuItems = buildSettingsMenu(context)
            // Throws NoSuchElementException when the built menu holds no item with this index, so
            // callers must pass an index the menu contains.
            val menuItem = menuItems.first { it.index == index }
            menuItem.index?.let { viewModel.selectMenuItem(it, menuItem, null) }
        }
    }

    class ApplyFilterCoroutine(private val viewModel: HomeViewModel, private val index: Int, private val item: MenuItem?, private val state: HomeState?) {
        fun run() {
            val _fetchEnrollmentsWithText = viewModel.fetchEnrollmentsWithText
            var filteredEHAs: List<List<ToMeTabData>>
            var filterApplied = true
            var eventName = "List View: Sort By Arriving Soonest"
            // Index 1 filters to upgrade-eligible shipments, index 2 to change-delivery-eligible
            // ones; any other index restores the unfiltered list and marks no filter as applied.
            if (index == 1) {
                val shipments = viewModel.serviceLevelShipments
                eventName = "List View - Filter By: Eligible for Upgrade"
                // Every matching shipment is retitled with the menu text, or an empty title when
                // no item is given, and grouped into a single list.
                filteredEHAs = listOf(shipments.map { tabData -> tabData.copy(title = item?.itemText ?: "") })
            } else if (index == 2) {
                val shipments = viewModel.dcoEligibleTabs
                eventName = "List View - Filter By: Eligible for Change Delivery"
                filteredEHAs = listOf(shipments.map { tabData -> tabData.copy(title = item?.itemText ?: "") })
            } else {
                filteredEHAs = viewModel.countSelectedFromMe
                filterApplied = false
            }
            // A filter without any matching shipment still shows one entry carrying the menu text
            if (filterApplied && filteredEHAs.flatten().isEmpty()) {
                filteredEHAs = listOf(listOf(ToMeTabData(title = item?.itemText ?: "")))
            }
            viewModel.currentPageIndex.setIntValue(index)
            AppConfig.selectedMenuItem = item
            // With no state passed, the current value is cast to HomeState, which throws if it is
            // null or of another type.
            val s = state ?: _fetchEnrollmentsWithText.value as HomeState
            // The to-me tab list is always rebuilt from the unfiltered groups, so a filter changes
            // only the track details shown.
            _fetchEnrollmentsWithText.value = s.copy(allTrackDetails = filteredEHAs, toMeTabList = viewModel.firstNonEmptyList(viewModel.countSelectedFromMe))
            // Read back after the write so the quick-action update below builds on the state just
            // set, not on the older one.
            val value = _fetchEnrollmentsWithText.value as HomeState
            val quickActions = arrayOf(
                QuickActionData(SignatureRetryAction.PAYMENT_DUE, viewModel.notificationShipments.size),
                QuickActionData(SignatureRetryAction.ARRIVING_TODAY, viewModel.bottomSheetVisible()),
                QuickActionData(SignatureRetryAction.CHANGE_DELIVERIES, viewModel.dcoEligibleCount),
                QuickActionData(SignatureRetryAction.UPGRADE_PACKAGES, viewModel.serviceLevelCount),
                QuickActionData(SignatureRetryAction.SHIP_A_PACKAGE, 0),
                QuickActionData(SignatureRetryAction.SCHEDULE_A_PICK_UP, 0),
                QuickActionData(SignatureRetryAction.DELIVERY_PREFERENCES, 0),
                QuickActionData(SignatureRetryAction.FIND_A_UPS_LOCATION, 0),
                QuickActionData(SignatureRetryAction.SHIPPING_HISTORY, 0),
                QuickActionData(SignatureRetryAction.FILE_A_CLAIM, 0),
                QuickActionData(SignatureRetryAction.HELP_AND_SUPPORT, 0),
                QuickActionData(SignatureRetryAction.PROFILE_PREFERENCES, 0)).toMutableList()
            viewModel.feeType(quickActions)
            // Only the last six actions of the twelve are kept, after feeType has had the chance
            // to alter the list.
            val quickActions1 = quickActions.takeLast(6)
            val quickActions2 = arrayOf(
                QuickActionData(SignatureRetryAction.SCHEDULE_A_PICK_UP, 0),
                QuickActionData(SignatureRetryAction.SHIP_A_PACKAGE, 0),
                QuickActionData(SignatureRetryAction.FIND_A_UPS_LOCATION, 0),
                QuickActionData(SignatureRetryAction.PICKUP_HISTORY, 0),
                QuickActionData(SignatureRetryAction.SHIPPING_HISTORY, 0),
                QuickActionData(SignatureRetryAction.HELP_AND_SUPPORT, 0),
                QuickActionData(SignatureRetryAction.FILE_A_CLAIM, 0),
                QuickActionData(SignatureRetryAction.BILLING_CENTER, 0),
                QuickActionData(SignatureRetryAction.UPS_REWARDS, 0)).toMutableList()
            viewModel.feeType(quickActions2)
            // takeLast(9) keeps the whole nine-item list unless feeType added entries, in which
            // case the earliest ones are dropped.
            val quickActions3 = quickActions2.takeLast(9)
            _fetchEnrollmentsWithText.value = value.copy(firstElements = quickActions1, lastElements = quickActions3)
            // Analytics runs in the view model scope so the state update above does not wait on
            // it.
            viewModel.viewModelScope.launch {
                SortFilterTrackingCoroutine(state, eventName, viewModel).run()
            }
        }

        class SortFilterTrackingCoroutine(private val state: HomeState?, private val eventName: String, private val viewModel: HomeViewModel) {
            fun run() {
                // Events are sent only when the filter came from the user with no preset state;
                // restores from a passed state stay silent.
                if (state == null) {
                    try {
                        val trackMap = AnalyticsMapper.buildEventMap(viewModel.userDataCopy.value, "ToMeList/FilterSortMenu", eventName, "ToMeList")
                        val jsonObject = JSONObject(trackMap)
                        LanvoTro.sendEvent(72, eventName, jsonObject)
                        if (EventStubAnalytics.enabled) TrackingEvent(eventName, trackMap).also {
                            AnalyticsTracker.TrackerHolder.instance()?.track(it)
                        }
                    } catch (ex: Throwable) {
                    }
                }
            }
        }
    }
}
