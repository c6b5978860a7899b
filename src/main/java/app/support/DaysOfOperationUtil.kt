package app.support

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.DaysOfOperationResponse

/** The keys the location comparators sort by: today's closing time ("HHmm") as a number. */
object DaysOfOperationUtil {
    fun ascendingSortKey(days: List<DaysOfOperationResponse>?): Int = CardListState.Helper.closingTime(days).toInt()

    fun descendingSortKey(days: List<DaysOfOperationResponse>?): Int = CardListState.Helper.closingTime(days).toInt()
}
