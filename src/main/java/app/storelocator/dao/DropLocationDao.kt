package app.storelocator.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

/**
 * The database's StoreLocatorDao: each call runs one of the callables of this package on Room's
 * executors.
 */
class DropLocationDao(@JvmField val db: RoomDatabase) : StoreLocatorDao {
    @JvmField val __insertionAdapterOfDropLocationModel = ReplaceLocationInsert(db)

    @JvmField val __preparedStmtOfDeleteLocationsById = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM store_locator WHERE locationId = ?"
    }

    override suspend fun getSelected(): DropLocationModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM store_locator WHERE isMyStore = 1", 0)
        return CoroutinesRoom.execute(db, false, DropLocationFirstLoader(this, query)) as DropLocationModel?
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<DropLocationModel> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM store_locator", 0)
        return CoroutinesRoom.execute(db, false, DropLocationListLoader(this, query)) as List<DropLocationModel>
    }

    override suspend fun getById(locationId: String): DropLocationModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM store_locator WHERE locationId = ?", 1)
        query.bindString(1, locationId)
        return CoroutinesRoom.execute(db, false, DropLocationQuery(this, query)) as DropLocationModel?
    }

    override suspend fun upsert(location: DropLocationModel) {
        CoroutinesRoom.execute(db, true, InsertLocationCallable(this, location))
    }

    override suspend fun deleteById(locationId: String) {
        CoroutinesRoom.execute(db, true, DeleteLocationCallable(this, locationId))
    }
}
