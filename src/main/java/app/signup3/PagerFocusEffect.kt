/*
 * Builds a suspend block that hides the keyboard when a controller is present, then animates the
 * pager to page 1.
 */
package app.signup3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

fun PagerFocusEffect(
    focusManager: SoftwareKeyboardController?,
    pagerState: PagerState
): suspend CoroutineScope.() -> Unit {
    return {
        focusManager?.hide()
        pagerState.animateScrollToPage(1)
    }
}
