package app.store.activity

import app.di.AppComponent
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.pelvavik.instoreactivity.model.PelvaVikTransactionResponse
import com.galberio.mobile.android.pelvavik.instoreactivity.model.Shipments
import com.galberio.mobile.android.pelvavik.instoreactivity.model.StoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the in-store activity list rests on (StoreActivityRepository.mapStoreActivities): which
 * store visits are listed, and the kind each is shown as (0 shipment and drop-off, 1 shipment,
 * 2 drop-off or mobile id).
 */
@RunWith(RobolectricTestRunner::class)
class StoreActivityRulesTest {
    private fun visit(receipt: String, vararg types: Int, mobileId: String? = null) = StoreActivity(
        receiptId = receipt, mobileId = mobileId, timestamp = "2026-12-10T17:42:00Z",
        shipments = ArrayList(types.map { Shipments(typeid = it) }),
    )

    @Test
    fun visitsAreListedByTheirShipmentsAndDropOffsOrMobileId() {
        val response = PelvaVikTransactionResponse(arrayListOf(
            visit("both", 1, 4), visit("shipment", 1), visit("dropoff", 4),
            visit("mobile", 2, mobileId = "M-1"), visit("supplies", 2),
        ))
        val listed = StoreActivityRepository.mapStoreActivities(StoreActivityRepository(AppComponent().apiManager.get(), DataStoreManager(RuntimeEnvironment.getApplication())), response)
        assertEquals(listOf("both" to 0, "shipment" to 1, "dropoff" to 2, "mobile" to 2), listed.map { it.receiptId to it.transactionType })
    }

    @Test
    fun aZeroOrMissingChargeShowsNoAmount() {
        assertEquals(listOf("$13.61", "", ""), listOf("13.61", "0", null).map { StoreActivityRepository.formatCharges(it) })
    }
}
