/*
 * Orders location responses by DaysOfOperationUtil.descendingSortKey with the arguments swapped,
 * so larger keys sort first: keys 5 and 2 put 5 before 2.
 */
package app.support

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse

class DaysOfOperationReverseComparator : Comparator<UPSLocationResponse> {
    override fun compare(location1: UPSLocationResponse, location2: UPSLocationResponse): Int {
        return compareValues(
            DaysOfOperationUtil.descendingSortKey(location2.daysOfOperation).toLong(),
            DaysOfOperationUtil.descendingSortKey(location1.daysOfOperation).toLong()
        )
    }
}
