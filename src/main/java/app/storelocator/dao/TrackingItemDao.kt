package app.storelocator.dao

import androidx.room.RoomDatabase
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber

/**
 * Tracking items and hidden tracking numbers; the queries of this package read [db] of the
 * implementation they are handed.
 */
abstract class TrackingItemDao(@JvmField val db: RoomDatabase) {
    abstract suspend fun deleteAll()
    abstract suspend fun insertHiddenNumber(number: HiddenTrackingNumber)
    abstract suspend fun getHiddenNumbers(): List<HiddenTrackingNumber>
}
