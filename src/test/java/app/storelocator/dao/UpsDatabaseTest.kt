package app.storelocator.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpsDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UpsDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun storeLocatorKeepsLocationsAndTheSelectedStore() = runBlocking {
        val dao = db.storeLocatorDao()
        dao.upsert(DropLocationModel("A", AddressKeyFormatModel(), isMyStore = false, operatingHourModel = null, dropOffDeadLineModel = null))
        dao.upsert(DropLocationModel("B", null, rawData = null, isMyStore = true, isSelected = null))
        assertNull(dao.getById("C"))
        assertEquals("B", dao.getSelected()?.locationId)
        val b = dao.getById("B")!!
        assertNull(b.addressKeyFormat)
        assertNull(b.isSelected)
        b.isMyStore = false
        dao.upsert(b)
        assertNull(dao.getSelected())
        dao.deleteById("A")
        assertEquals(listOf("B"), dao.getAll().map { it.locationId })
    }

    @Test
    fun trackingHistoryDropsTheOldestDeliveredItemFirst() = runBlocking {
        val dao = db.hiddenTrackingDao()
        dao.insert(TrackingItem("1", "1Z1", currentStatus = "011", timeStamp = "2024-01-02"))
        dao.insert(TrackingItem("2", "1Z2", currentStatus = "005", timeStamp = "2024-01-01"))
        dao.insert(TrackingItem("3", "1Z3", currentStatus = "011", timeStamp = "2024-01-03", lastUpdatedTimeStamp = null))
        assertEquals("1Z2", dao.findByNumber("1Z2")?.trackingNumber)
        dao.clearAll()
        assertEquals(listOf("2", "3"), dao.getAll().map { it.id }.sorted())
        dao.resetAll()
        assertNull(dao.findByNumber("1Z2"))
        dao.deleteOlderThan(0)
        assertNull(dao.findByNumber("1Z3"))
    }
}
