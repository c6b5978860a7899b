/*
 * Fills a lazy list with one item per entry in items, rendering each one through
 * WhatsNewItemsRenderer with the preference and the click callback.
 */
package app.home

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class TrackListLazyBuilder(private val items: ArrayList<Any>?, private val preference: UserDataPreference?, private val onItemClick: Function1<Any?, Unit>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null list yields zero items and gives the renderer an empty list.
        lazyColumn.items(items?.size ?: 0, itemContent = WhatsNewItemsRenderer(items.orEmpty(), preference, onItemClick) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
