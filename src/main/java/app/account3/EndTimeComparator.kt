/*
 * Sorts track items by end time, latest first; null items or null end times go last.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem

class EndTimeComparator : Comparator<HomePageTrackItem?> {
    override fun compare(item1: HomePageTrackItem?, item2: HomePageTrackItem?): Int {
        return compareValuesBy(item2, item1) {
            record ->
            record?.endTimeValue
        }
    }
}
