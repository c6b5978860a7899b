/*
 * Lazy-list item content that shows the tab's display bucket title with the item index through
 * FromMeCountLabel.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.tracking.home.model.FromMeTab

private class BucketTitleItemContent(
    private val tab: FromMeTab,
    private val index: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        FromMeCountLabel(tab.displayBucketTitle, index)
    }
}
