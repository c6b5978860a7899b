/*
 * Marks stored tracking items as just viewed when the remote track list still contains them.
 * Delivered shipments are flattened out of their bucket groups and joined with the track tab.
 * Stored items are matched by tracking number, and the matches are saved with a new lastViewedDate
 * before saveEntries runs.
 */
package app.account3

import app.support.Logger2
import com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse
import java.util.Calendar

internal class TrackHistoryUpdater(
    private val response: HomePageTrackListResponse,
    private val viewModel: HomeViewModel
) {
    suspend fun update() {
        val store = viewModel.repository
        val trackingList = response.trackTab
        val deliveredItems =
            response.deliveredTab.flatMap { group -> group.bucketGroups.flatMap { it.shipments } }
        val combinedRemote = deliveredItems + trackingList
        val dbItems = viewModel.trackingItems
        // A remote entry counts only when its currentStatusCode is neither null nor empty. Stored
        // items without a match are not saved.
        val matchedItems =
            dbItems.filter { db -> combinedRemote.any { !it.currentStatusCode.isNullOrEmpty() && it.trackingNumber == db.trackingNumber } }
        val updated = matchedItems.map { it.copy(lastViewedDate = Calendar.getInstance().timeInMillis) }
        store.saveAll(updated)
        Logger2.e(
            "TrackHistory",
            "After Update - DB Items - ${store.clearCache().map { it.toString() }}"
        )
        store.saveEntries()
    }
}
