/*
 * Sends a From Me status-menu analytics event through the view model's fromMeTealiumUtil. Show All
 * and Dismiss use fixed labels; a status filter uses its status's label.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem

class StatusFilterTealiumCoroutine(
    private val viewModel: HomeViewModel,
    private val item: StatusFilterMenuItem
) {
    fun run() {
        val tealiumUtil = viewModel.fromMeTealiumUtil
        // A status without an entry in statusFilterLabels yields null, and no event is sent.
        when (item) {
            is StatusFilterMenuItem.ShowAll -> "View & Change Shipments: From Me Tab - Filter/Sort - Status - Show All"
            is StatusFilterMenuItem.Dismiss -> "View & Change Shipments: From Me Tab - Filter/Sort - Status - Done/Dismiss"
            is StatusFilterMenuItem.StatusFilter -> tealiumUtil.statusFilterLabels[item.packageStatus]
        }?.let { tealiumUtil.trackShipmentsEvent("FromMe/StatusMenu", it) }
    }
}
