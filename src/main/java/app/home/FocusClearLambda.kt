/*
 * Clears focus when invoked; passing false leaves focus alone where a component has captured it.
 */
package app.home

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
private class FocusClearLambda(
    private val focusNode: FocusManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        focusNode.clearFocus(false)
    }
}
