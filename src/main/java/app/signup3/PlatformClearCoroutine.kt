package app.signup3

import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import kotlinx.coroutines.CoroutineScope as I_2
class PlatformClearCoroutine(
    val owner: K1_2?,
) : suspend (I_2) -> Unit {
    override suspend fun invoke(p1: I_2) {
        // A null owner makes this coroutine a no-op.
        owner?.hide()
    }
}
