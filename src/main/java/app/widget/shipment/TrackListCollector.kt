/*
 * Turns each emitted track-list resource into a new HomeState on the worker. On success it also
 * shows delivered tracking on the medium widget and launches a refresh. Success splits the Track
 * tab into date groups through the worker's helpers and adds delivered groups built from "040"
 * entries. It publishes the state before asking the worker for arriving shipments and status text.
 * A Success with null data does nothing at all: no state change, refresh or result.
 */
package app.widget.shipment

import android.content.Context
import androidx.work.ListenableWorker.Result
import app.ui.lambda.WidgetRefreshTask
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.appwidgets.mellatia.worker.ShipmentDeliveryStatusWorker
import com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.collections.emptyList

class TrackListCollector<T>(
    private val worker: ShipmentDeliveryStatusWorker,
    private val context: Context
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked for the type argument; only the Resource class is verified at runtime.
        val resource = value as Resource<HomePageTrackListResponse>
        val homeState = worker.homeState
        when (resource) {
            is Resource.Loading -> {
                homeState.value = HomeState(isLoading = true)
            }

            is Resource.Success -> {
                // Unlike the address-token path, the refresh sits inside this block, so null data
                // skips it too.
                resource.data?.let { response ->
                    val deliveredLatestShipmentsPerTab = response.trackTab
                        .filter { it?.currentStatusCode == "040" }
                    // Keys are two-element lists, which compare by content, so entries with equal
                    // end time and last activity time share a group. Example: two "040" items with
                    // matching values for both fall under one key, while a differing last activity
                    // splits them. Null entries never get here because their status is null.
                    val groupedDeliveredLatestShipments = deliveredLatestShipmentsPerTab
                        .groupBy { item -> listOf(item?.endTimeValue, item?.lastActivityDateTime) }
                    val todayGroups = worker.groupTodayShipments(response.trackTab)
                    val tomorrowGroups = worker.groupTomorrowShipments(response.trackTab)
                    val futureGroups = worker.groupFutureShipments(response.trackTab)
                    val undatedGroups = worker.groupUndatedShipments(response.trackTab)
                    val unscheduledGroups = worker.groupUnscheduledShipments(response.trackTab)
                    // Unlike the address-token state, no response or bestToMe list is stored, and
                    // the delivered field holds the groups built above.
                    homeState.value = HomeState(
                        isLoading = false,
                        todayShipments = todayGroups,
                        tomorrowShipments = tomorrowGroups,
                        laterDatesShipments = futureGroups,
                        allUndatedShipments = undatedGroups,
                        mapForUnscheduledStatus = unscheduledGroups,
                        deliveredShipments = groupedDeliveredLatestShipments,
                    )
                    // An empty Delivered tab list, or null bucket groups, gives an empty list;
                    // otherwise only the first tab's groups are used.
                    val deliveredShipments = response.deliveredTab.takeIf { it.isNotEmpty() }?.firstOrNull()?.bucketGroups ?: emptyList()
                    val deliveredWidgetAppWidgetReceiver = MediumAppWidgetReceiver()
                    // Runs after the state assignment, so it works on this emission's groups.
                    val toMeShipments = worker.pickArrivingShipments(homeState)
                    val statusText = worker.buildStatusText(homeState.value, worker.context)
                    deliveredWidgetAppWidgetReceiver.showDeliveredTracking(
                       context, deliveredShipments, toMeShipments, statusText
                    )
                    // Refresh the widget
                    val refreshWidgetAppWidgetReceiver = MediumAppWidgetReceiver()
                    val timeoutMillis = System.currentTimeMillis()
                    val refreshTask = WidgetRefreshTask(worker.context, refreshWidgetAppWidgetReceiver, timeoutMillis, null)
                    // Launched on the receiver's scope without waiting, so success is recorded
                    // before the refresh finishes.
                    refreshWidgetAppWidgetReceiver.scope.launch(block = refreshTask)
                    MediumAppWidgetReceiver().logWidgetInfo(
                        worker.context,
                        "Track list widget call success"
                    )
                    worker.result = Result.success()
                }
            }

            is Resource.Error -> {
                // Keeps whatever data the Error carried as the track-list response, along with the
                // message and code.
                homeState.value = HomeState(
                    isLoading = false,
                    homePageTrackListResponse = resource.data,
                    isErrorOccurred = true,
                    errorMessage = resource.message,
                    errorCode = resource.errorCode
                )
                worker.result = Result.failure()
                MediumAppWidgetReceiver().logWidgetInfo(
                    worker.context,
                    "Tracklist widget call failed ${resource.errorCode}"
                )
            }
        }
    }
}
