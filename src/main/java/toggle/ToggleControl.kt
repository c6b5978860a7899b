package toggle

import androidx.compose.runtime.Composable
import theme.isDarkTheme

/** The dark-theme switch as the login screens ask it: dividers and the link colour follow it. */
object ToggleControl {
    @Composable
    fun isEnabled(): Boolean = isDarkTheme()
}
