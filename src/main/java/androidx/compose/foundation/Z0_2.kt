package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Scrolling under the names that the callers use: [a] remembers a scroll state starting at 0 (as
 * a composable, or in compiled form with the composer), [c] scrolls vertically and [b]
 * horizontally. In [c]'s default mask bit 2 means "enabled left at its default".
 */
object Z0_2 {
    @Composable
    @JvmStatic
    fun a(): ScrollState = rememberScrollState()

    @JvmStatic
    fun a(composer: Composer): ScrollState {
        val remember: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }

    @JvmStatic
    fun b(modifier: Modifier, state: ScrollState, enabled: Boolean, reverseScrolling: Boolean): Modifier =
        modifier.horizontalScroll(state, enabled, reverseScrolling = reverseScrolling)

    @JvmStatic
    fun c(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun c(modifier: Modifier, state: ScrollState, enabled: Boolean, mask: Int): Modifier =
        modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled)
}
