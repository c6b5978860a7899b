/*
 * Turns each emitted address-token resource into a new HomeState on the worker. On success it also
 * pushes tracking data to the medium widget and schedules a refresh. Loading and Error replace the
 * whole state. Success groups the Track and ToMe tabs through the worker's grouping helpers and
 * publishes the state first. It then reads that state back for the arriving shipments and the
 * status text, so the assignment must come before those calls. The worker's result is set only on
 * Error, or on a Success whose data is not null.
 */
package app.widget.shipment

import android.content.Context
import androidx.work.ListenableWorker.Result
import app.support.SuspendRepository
import app.ui.lambda.WidgetRefreshTask
import com.galberio.mobile.android.R
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.appwidgets.mellatia.worker.ShipmentDeliveryStatusWorker
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.collections.emptyList

/**
 * Generic only to satisfy FlowCollector; every value is treated as an address-token resource
 * whatever T is.
 */
class AddressTokenCollector<T>(
    private val worker: ShipmentDeliveryStatusWorker,
    private val context: Context
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked for the type argument, so only the Resource class is verified at
        // runtime. A Resource with another payload would fail only where its data is first used as
        // this response type.
        handleAddressTokenResponse(value as Resource<HomePageAddressTokenResponse>)
    }

    suspend fun handleAddressTokenResponse(resource: Resource<HomePageAddressTokenResponse>) {
        val homeState = worker.homeState
        when (resource) {
            is Resource.Loading -> {
                // A state with only the loading flag set drops every list from an earlier
                // emission.
                homeState.value = HomeState(isLoading = true)
            }

            is Resource.Success -> {
                // If data is null, the elvis after this block returns from the whole method, so
                // neither the refresh nor worker.result is touched.
                resource.data?.run {
                    val toMeGroups = worker.groupToMeShipments(toMeTab)

                    val todayGroups = worker.groupTodayShipments(trackTab)
                    val tomorrowGroups = worker.groupTomorrowShipments(trackTab)
                    val futureGroups = worker.groupFutureShipments(trackTab)
                    val undatedGroups = worker.groupUndatedShipments(trackTab)
                    val unscheduledGroups =
                        worker.groupUnscheduledShipments(trackTab)
                    val bestToMe = worker.firstNonEmptyList(toMeGroups)
                    // Published before the empty check, so the home state reflects even an
                    // all-empty response and exposes the response itself as
                    // homePageAddressTokenResponse.
                    homeState.value = HomeState(
                        isLoading = false,
                        todayShipments = todayGroups,
                        deliveredShipments = null,
                        tomorrowShipments = tomorrowGroups,
                        laterDatesShipments = futureGroups,
                        allUndatedShipments = undatedGroups,
                        mapForUnscheduledStatus = unscheduledGroups,
                        bestToMeShipments = bestToMe,
                        homePageAddressTokenResponse = this
                    )

                    // With no Delivered, ToMe or Track data the widget lists are not rebuilt; only the refresh below runs.
                    if (deliveredTab.isEmpty() && toMeTab.isEmpty() && trackTab.isEmpty()) {
                        // return@run yields Unit, which is not null, so the elvis after the block
                        // does not fire.
                        return@run
                    }
                    val dataStore = worker.dataStore
                    val userInfo = SuspendRepository.getUserData(dataStore)

                    val deliveredWidgetAppWidgetReceiver = MediumAppWidgetReceiver()
                    // Only the first Delivered tab's bucket groups reach the widget; no Delivered
                    // tab gives an empty list.
                    val deliveredShipments = deliveredTab.firstOrNull()?.bucketGroups.orEmpty()

                    // Any enrollment status other than "01", null included, sends an empty ToMe
                    // list to the widget.
                    val tomeList = if (userInfo.enrollmentStatus == "01") {
                        worker.firstNonEmptyList(toMeGroups)
                    } else emptyList()

                    // Reads the state assigned above; calling this before that assignment would
                    // pick from the previous emission's state.
                    val defaultVisible = worker.pickArrivingShipments(homeState)

                    // The first tab whose bucket groups lead with a visible shipment decides the header label.
                    var headerLabel = ""
                    for (tab in toMeTab) {
                        // A tab is skipped outright when its first bucket group is missing or
                        // empty, even if later groups hold shipments.
                        if (tab.bucketGroups.isEmpty() || tab.bucketGroups[0].shipments.isEmpty()) continue
                        // Takes the lead shipment of each group and keeps the first one that is
                        // not hidden. Example: groups [[hidden A], [B]] give B, while [[hidden A],
                        // []] give nothing and the loop moves on to the next tab.
                        val firstVisible = tab.bucketGroups.asSequence()
                            .map { it.shipments.firstOrNull() }
                            .firstOrNull { it != null && !it.isHidden } ?: continue

                        // Status code "011" replaces the tab title with the on-hold string; if no
                        // tab qualifies, the label stays empty.
                        headerLabel = if (firstVisible.currentStatusCode == "011") {
                            context.getString(R.string.shipments_on_hold)
                        } else {
                            tab.displayBucketTitle.toString()
                        }
                        break
                    }

                    val statusTextForDelivered =
                        worker.buildStatusText(homeState.value, worker.context)
                    deliveredWidgetAppWidgetReceiver.showTrackingData(
                        context,
                        deliveredShipments,
                        tomeList,
                        defaultVisible,
                        headerLabel,
                        statusTextForDelivered
                    )
                } ?: return
                // Refresh the widget
                val deliveredWidgetAppWidgetReceiver = MediumAppWidgetReceiver()
                // The current time itself is passed as the task's timeout argument.
                val timeoutMillis = System.currentTimeMillis()
                val refreshTask = WidgetRefreshTask(
                    worker.context,
                    deliveredWidgetAppWidgetReceiver,
                    timeoutMillis,
                    null
                )
                // The refresh is launched on the receiver's scope and not awaited, so success is
                // logged and recorded straight away.
                deliveredWidgetAppWidgetReceiver.scope.launch(block = refreshTask)
                MediumAppWidgetReceiver().logWidgetInfo(
                    worker.context,
                    "Home Page widget call success"
                )

                // Reached for any non-null data, including the case where all three tabs are
                // empty.
                worker.result = Result.success()
            }

            is Resource.Error -> {
                // Error replaces the state entirely, keeping the message and code but no earlier
                // shipment lists.
                homeState.value = HomeState(
                    isLoading = false,
                    isErrorOccurred = true,
                    errorMessage = resource.message,
                    errorCode = resource.errorCode
                )
                MediumAppWidgetReceiver().logWidgetInfo(
                    worker.context,
                    "Home Page widget call failed ${resource.errorCode}"
                )
                worker.result = Result.failure()
            }
        }
    }
}
