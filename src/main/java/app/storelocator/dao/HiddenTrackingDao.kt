package app.storelocator.dao

import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem

/**
 * The local tracking history (table tracking_items, at most five kept by its callers) and the
 * hidden numbers inserted in bulk.
 */
interface HiddenTrackingDao {
    suspend fun getAll(): List<TrackingItem>
    suspend fun insert(item: TrackingItem)
    suspend fun insertAll(numbers: ArrayList<HiddenTrackingNumber>)
    suspend fun findByNumber(trackingNumber: String): TrackingItem?
    suspend fun deleteByNumber(trackingNumber: String)
    suspend fun deleteOlderThan(time: Long)
    /** Removes the oldest delivered item. */
    suspend fun clearAll()
    /** Removes the oldest item, whatever its status. */
    suspend fun resetAll()
}
