/*
 * When autoScroll is true, animates the scroll state back to offset 0.
 */
package createclaim.ui

import androidx.compose.foundation.ScrollState

suspend fun AutoScrollEffect(
    autoScroll: Boolean,
    scrollState: ScrollState,
) {
    if (autoScroll) {
        scrollState.animateScrollTo(0)
    }
}
