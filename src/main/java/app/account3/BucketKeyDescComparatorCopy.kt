/*
 * Same descending bucketKey ordering as BucketKeyDescComparator.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeTab

/** Compares sort buckets in descending order. */
internal class BucketKeyDescComparatorCopy : Comparator<FromMeTab> {
    /**
     * Right before left reverses compareValues: keys 1 and 2 give a positive result, putting 2
     * first.
     */
    override fun compare(leftTracking: FromMeTab, rightTracking: FromMeTab) =
        compareValues(rightTracking.bucketKey, leftTracking.bucketKey)
}
