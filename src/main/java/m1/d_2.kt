package m1

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** [isSystemInDarkTheme] under the short name that the Kotlin callers use: `d_2.a()`. */
object d_2 {
    @Composable
    fun a(): Boolean = isSystemInDarkTheme()
}
