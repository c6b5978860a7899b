package app.home

import androidx.compose.ui.focus.FocusManager as o_2
import kotlinx.coroutines.CoroutineScope
private class FocusClearLambda(
    private val focusNode: o_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Focus change for this node, run from the composition's coroutine.
        focusNode.clearFocus(false)
    }
}
