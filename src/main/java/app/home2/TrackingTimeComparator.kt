/*
 * Sorts tracking items latest timestamp first; the swapped arguments also place null timestamps
 * last.
 */
package app.home2

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem

class TrackingTimeComparator : java.util.Comparator<TrackingItem> {
    override fun compare(leftTrack: TrackingItem?, rightTrack: TrackingItem?): Int {
        return compareValues(rightTrack?.timeStamp, leftTrack?.timeStamp)
    }
}
