package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * rememberScrollState under the name that the compiled-form callers use: [a] remembers a scroll
 * state starting at 0 with the composer that those callers hold.
 */
object Z0_2 {
    @JvmStatic
    fun a(composer: Composer): ScrollState {
        val remember: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }
}
