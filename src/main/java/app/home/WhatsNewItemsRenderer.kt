package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures

/**
 * One item of the What's New detail list, in the lazy list's compiled item form: the feature at
 * the item's index as a banner card, which hands the feature to [onItemClick] when tapped.
 */
class WhatsNewItemsRenderer(
    private val items: List<Any>,
    private val preference: UserDataPreference?,
    private val onItemClick: (Any?) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val feature = items[index] as WhatsNewBannerFeatures
        val content: @Composable () -> Unit = { WhatsNewBannerCard(feature) { onItemClick(feature) } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
