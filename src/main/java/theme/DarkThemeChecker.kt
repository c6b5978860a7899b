package theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The darkTheme flag of the nearest AppTheme; null outside any AppTheme, where the system's night
 * mode decides.
 */
val LocalDarkTheme = compositionLocalOf<Boolean?> { null }

/**
 * Whether the screens draw in the dark palette. The Composer forms serve code written in the
 * compiled shape, which passes its composer by hand.
 */
object DarkThemeChecker {
    @Composable
    fun isDarkTheme(): Boolean = LocalDarkTheme.current ?: isSystemInDarkTheme()

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean =
        composer.consume(LocalDarkTheme)
            ?: (composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES

    @Composable
    operator fun invoke(): Boolean = isDarkTheme()

    @Composable
    fun isDark(): Boolean = isDarkTheme()

    @JvmStatic
    fun isDark(composer: Composer): Boolean = isDarkTheme(composer)

    @Composable
    fun checkDarkTheme(): Boolean = isDarkTheme()

    @Composable
    fun isInDarkMode(): Boolean = isDarkTheme()

    @Composable
    fun isDarkMode(): Boolean = isDarkTheme()

    @Composable
    fun isInDarkTheme(): Boolean = isDarkTheme()

    @Composable
    fun isEnabled(): Boolean = isDarkTheme()

    @Composable
    fun isDarkThemeEnabled(): Boolean = isDarkTheme()

    @JvmStatic
    fun isEnabled(composer: Composer): Boolean = isDarkTheme(composer)

    val isDarkTheme: Boolean
        @Composable @JvmName("isDarkThemeValue") get() = isDarkTheme()
}

@Composable
fun isDarkTheme(): Boolean = DarkThemeChecker.isDarkTheme()

fun isDarkTheme(composer: Composer): Boolean = DarkThemeChecker.isDarkTheme(composer)
