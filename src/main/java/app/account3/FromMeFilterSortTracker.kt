package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeViewButton

/**
 * Sends the FromMe filter/sort analytics event for the tapped [FromMeViewButton], if it has a label.
 */
class FromMeFilterSortTracker(
    private val viewModel: HomeViewModel,
    private val button: FromMeViewButton
) {
    suspend fun track() {
        var fromMeTealiumUtil = this.viewModel.fromMeTealiumUtil

        val buttonWrapper = button
        val statusFilterLabels = fromMeTealiumUtil.statusFilterLabels as Map<*, *>
        // The button itself is the map key; a button without a label is not tracked.
        var earlierTrackingOptionLabels = statusFilterLabels[buttonWrapper] as String?
        if (earlierTrackingOptionLabels != null) {
            // The mapped label is sent with the fixed event name "FromMe/FilterSort".
            fromMeTealiumUtil.trackShipmentsEvent("FromMe/FilterSort", earlierTrackingOptionLabels)
        }
    }
}
