/*
 * Serves as the LazyListScope content lambda: each call wraps the held actions, state and callback
 * in a LazyItemContent and adds it as the list's single item.
 */
package app.ui.login

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarDuration
import label.ui.GetLabelUserEvents
import label.ui.LabelState

class LazyListBuilder(
    val actions: GetLabelUserEvents,
    val state: LabelState,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val itemContent = LazyItemContent(actions, state, content)
        scope.item { itemContent() }
    }
}
