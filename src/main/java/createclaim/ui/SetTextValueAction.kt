/*
 * A suspend block that writes the given text into textState when it is launched, not when it is
 * constructed.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class SetTextValueAction(
    private val text: String,
    private val textState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        textState.value = text
    }
}
