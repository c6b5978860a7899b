package app.preferences.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.settings.NotificationListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
/**
 * Fills a LazyColumn with one item per notification entry.
 *
 * Items have no explicit key; [ListIndexLambda] supplies the content type
 * and [NotificationItemContent] draws each item.
 */
private class NotificationListBuilder(
    private val stateHolder: MutableState,
    private val state: NotificationListState,
    private val callback: NavHostController,
    private val context: Context,
    private val sectionTitle: String
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Reads the list once here; totalCount and both lambdas share this snapshot.
        val list = state.items.value
        val totalCount = list.size

        val keyLambda = ListIndexLambda(list)

        val contentLambda = NotificationItemContent(
            list, state, sectionTitle, callback, stateHolder, context
        )
        // Wraps the item content as a composable lambda under a fixed key; changing that number
        // makes it a different group.
        val composableContent = composableLambdaInstance(2039820996, true, contentLambda)

        // With a null key, items are keyed by position, so reordering the list moves state between
        // rows.
        lazyListScope.items(totalCount, null, keyLambda, composableContent)
    }
}
