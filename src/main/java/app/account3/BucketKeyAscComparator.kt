/*
 * Orders FromMeTab items by bucketKey, smallest first, for Comparator-based sorts.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeTab

/** Compares sort buckets in ascending order. */
internal class BucketKeyAscComparator : Comparator<FromMeTab> {
    /**
     * compareValues ranks null keys before any value.
     */
    override fun compare(firstField: FromMeTab, secondField: FromMeTab): Int =
        compareValues(firstField.bucketKey, secondField.bucketKey)
}
