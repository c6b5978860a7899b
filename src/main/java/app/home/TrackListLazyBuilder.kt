package app.home

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Supplies one lazy item per entry in items, each drawn by WhatsNewItemsRenderer.
 */
class TrackListLazyBuilder(private val items: ArrayList<Any>, private val preference: UserDataPreference, private val onItemClick: Function1<Any, Unit>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The item count is read when the builder runs, so items added later need another invoke
        // to show.
        lazyColumn.items(items.size, itemContent = N0.g_2(7220210, WhatsNewItemsRenderer(items, preference, onItemClick), true))
    }
}
