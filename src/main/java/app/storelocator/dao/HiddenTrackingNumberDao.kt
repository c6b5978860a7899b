package app.storelocator.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber

/**
 * The database's TrackingItemDao.
 */
class HiddenTrackingNumberDao(db: RoomDatabase) : TrackingItemDao(db) {
    @JvmField val deleteAllStatement = DeleteAllTrackingItems(db)
    @JvmField val insertionAdapter = HiddenTrackingNumberInsertAdapter(db)

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, DeleteAllHiddenTrackingNumbersCallable(this))
    }

    override suspend fun insertHiddenNumber(number: HiddenTrackingNumber) {
        CoroutinesRoom.execute(db, true, InsertHiddenTrackingNumberCallable(this, number))
    }
}
