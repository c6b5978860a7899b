/*
 * Declares one current TrackingItem kept through set, get and clear, next to suspending calls that
 * load a list of items, save one, and fetch one by tracking and reference numbers.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem

interface TrackingItemStore : UserSessionStore {

    fun setTrackingItem(trackingItem: TrackingItem)

    suspend fun loadTrackingItem(): List<TrackingItem>
    /** True when the item was saved. */
    suspend fun saveTrackingItem(trackingItem: TrackingItem): Boolean
    fun getTrackingItem(): TrackingItem
    fun clearTrackingItem()
    /**
     * Reports only a Boolean outcome; the item is not returned to the caller.
     */
    suspend fun fetchTrackingItem(
        trackingNumber: String,
        referenceNo: String,
        isPinRequired: Boolean
    ): Boolean
}
