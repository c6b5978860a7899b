package app.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.support.SnackbarController
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures

// Lazy column content with one item per what's new feature
internal class WhatsNewFeaturesListLambda(
    private val items: List<WhatsNewBannerFeatures>,
    private val featureFlag: Boolean,
    private val itemContent: (WhatsNewBannerFeatures, Boolean, Function0<Unit>) -> Unit,
    private val context: Context,
    private val config: SnackbarController
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // One lazy item per feature; an empty list adds no items.
        val itemCount = items.size

        // Content type of the item at each index of the list.
        val getKeyForItem = WhatsNewFeatureContentType(items)

        // Content of the item at each index, built from the list and the handlers given to this class.
        val itemContentLambda = WhatsNewFeatureItemContent(items, featureFlag, itemContent, context, config)
        // With no key, items are identified by position, so reordering the list rebinds content by
        // index instead of moving it.
        lazyListScope.items(
            count = itemCount,
            key = null,
            contentType = getKeyForItem,
            itemContent = itemContentLambda
        )
    }
}
