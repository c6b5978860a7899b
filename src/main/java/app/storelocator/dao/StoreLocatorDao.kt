package app.storelocator.dao

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

/**
 * Stored drop locations (table store_locator): the one marked as my store, the saved ones, and
 * lookups by location id.
 */
interface StoreLocatorDao {
    suspend fun getSelected(): DropLocationModel?
    suspend fun getAll(): List<DropLocationModel>
    suspend fun getById(locationId: String): DropLocationModel?
    suspend fun upsert(location: DropLocationModel)
    suspend fun deleteById(locationId: String)
}
