/*
 * Orders location responses by DaysOfOperationUtil.ascendingSortKey of their daysOfOperation,
 * widened to Long before comparing, so smaller keys come first.
 */
package app.support

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse

class DaysOfOperationComparator : Comparator<UPSLocationResponse> {
    override fun compare(location1: UPSLocationResponse, location2: UPSLocationResponse): Int {
        return compareValues(
            DaysOfOperationUtil.ascendingSortKey(location1.daysOfOperation).toLong(),
            DaysOfOperationUtil.ascendingSortKey(location2.daysOfOperation).toLong()
        )
    }
}
