/*
 * Orders FromMeTab items by bucketKey, largest first.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeTab

/** Compares sort buckets in descending order. */
internal class BucketKeyDescComparator : Comparator<FromMeTab> {
    /**
     * Swapping the arguments reverses the order, so null keys sort last.
     */
    override fun compare(firstField: FromMeTab, secondField: FromMeTab): Int =
        compareValues(secondField.bucketKey, firstField.bucketKey)
}
