package app.storelocator.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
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

    override suspend fun getHiddenNumbers(): List<HiddenTrackingNumber> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM hidden_tracking_numbers", 0)
        return CoroutinesRoom.execute(db, false, HiddenTrackingNumbersQuery(this, query)) as List<HiddenTrackingNumber>
    }
}
