package app.storelocator.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem

/**
 * The database's HiddenTrackingDao.
 */
class HiddenTrackingDao_Impl(@JvmField val db: RoomDatabase) : HiddenTrackingDao {
    @JvmField val insertionAdapter = TrackingItemInsertionAdapter(db)
    @JvmField val insertItemsAdapter = HiddenTrackingNumberInsertAdapter(db)
    @JvmField val deleteItemByIdStatement = DeleteTrackingItemByNumber(db)
    @JvmField val deleteItemsBeforeStatement = DeleteStaleTrackingItems(db)
    @JvmField val clearItemsStatement = DeleteOldestCompletedTrackingItem(db)
    @JvmField val deleteAllItemsStatement = DeleteOldestTrackingItem(db)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<TrackingItem> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tracking_items", 0)
        // The list query reads the database of the tracking-item DAO, the same one as this DAO's.
        val items = TrackingItemsListQuery((db as UpsDatabase).trackingItemDao(), query)
        return CoroutinesRoom.execute(db, false, items) as List<TrackingItem>
    }

    override suspend fun insert(item: TrackingItem) {
        CoroutinesRoom.execute(db, true, InsertItemCallable(this, item))
    }

    override suspend fun insertAll(numbers: ArrayList<HiddenTrackingNumber>) {
        CoroutinesRoom.execute(db, true, InsertItemsCallable(this, numbers))
    }

    override suspend fun findByNumber(trackingNumber: String): TrackingItem? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tracking_items WHERE trackingNumber = ?", 1)
        query.bindString(1, trackingNumber)
        return CoroutinesRoom.execute(db, false, QueryItemCallable(this, query)) as TrackingItem?
    }

    override suspend fun deleteByNumber(trackingNumber: String) {
        CoroutinesRoom.execute(db, true, DeleteItemByIdCallable(this, trackingNumber))
    }

    override suspend fun deleteOlderThan(time: Long) {
        CoroutinesRoom.execute(db, true, DeleteItemsBeforeCallable(this, time))
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(db, true, ClearItemsCallable(this))
    }

    override suspend fun resetAll() {
        CoroutinesRoom.execute(db, true, DeleteAllItemsCallable(this))
    }
}
