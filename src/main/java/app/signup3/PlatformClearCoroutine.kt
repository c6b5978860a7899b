/*
 * Suspend block that hides the software keyboard; with a null controller it does nothing.
 */
package app.signup3

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
class PlatformClearCoroutine(
    val owner: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner?.hide()
    }
}
