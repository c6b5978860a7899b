/*
 * Same ascending bucketKey ordering as BucketKeyAscComparator, with the return type inferred.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeTab

/** Compares sort buckets in ascending order. */
internal class BucketKeyAscComparatorCopy : Comparator<FromMeTab> {
    /**
     * Equal keys return zero, so a stable sort keeps their input order.
     */
    override fun compare(leftTracking: FromMeTab, rightTracking: FromMeTab) =
        compareValues(leftTracking.bucketKey, rightTracking.bucketKey)
}
