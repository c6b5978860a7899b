package app.synorio

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.account3.HomeViewModel
import app.account3.BucketKeyAscComparator
import app.account3.BucketKeyDescComparator
import app.support.AutomationStrings
import com.galberio.mobile.android.tracking.home.model.FromMeTab

// Tag 0 sets a semantics value on a receiver; any other tag orders "from me" tabs,
// keeping tabs without a bucket key first and sorting the rest by bucket key
class ContentLambda(private val tag: Int, private val captured: Any) : (Any?) -> Any {
    /**
     * Returns Unit for tag 0 and the reordered list for every other tag; input and captured must
     * match the tag or the casts throw.
     */
    override fun invoke(input: Any?): Any {
        when (tag) {
            0 -> {
                val receiver = input as SemanticsPropertyReceiver
                o1.E_2.i(AutomationStrings.joinWithUnderscore(captured as String), receiver)
                return Unit
            }

            else -> {
                val homeViewModel = captured as HomeViewModel
                val fromMeTabs = input as List<FromMeTab>
                // The deliveryAlertShown flag picks descending order when true and ascending when
                // false.
                val descOrder = homeViewModel.deliveryAlertShown
                // Tabs with an empty bucket key stay in their original order and always come
                // before the sorted ones.
                val (bucketList, nonBucketList) = fromMeTabs.partition { it.bucketKey.length > 0 }
                return if (descOrder) {
                    nonBucketList + bucketList.sortedWith(BucketKeyDescComparator())
                } else {
                    nonBucketList + bucketList.sortedWith(BucketKeyAscComparator())
                }
            }
        }
    }
}
