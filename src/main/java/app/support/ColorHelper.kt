package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.DarkThemeChecker

object ColorHelper {
    @Composable
    fun withAlpha(alphaPercent: Float): TextUnit {
        val result = alphaPercent.sp
        return result
    }

    @Composable
    fun withAlpha(dimension: Dp): TextUnit = withAlpha(dimension.value)

    fun withAlpha(alphaPercent: Float, composer: Composer): TextUnit = alphaPercent.sp

    /** A text as a content description reads it. */
    fun withAlpha(text: String): String = text

    @OptIn(InternalComposeApi::class)
    fun dimenToSp(dimension: Float, composer: Composer): TextUnit =
        with(composer.consume(LocalDensity)) { Dp(dimension).toSp() }

    @Composable
    fun dpToSp(dimension: Dp): TextUnit = app.support.dpToSp(dimension)

    @Composable
    fun toSp(dimension: Dp): TextUnit = app.support.dpToSp(dimension)

    @Composable
    fun isDarkTheme(): Boolean = DarkThemeChecker.isDarkTheme()

    fun isDarkTheme(composer: Composer): Boolean = DarkThemeChecker.isDarkTheme(composer)

    @Composable
    fun isDark(): Boolean = DarkThemeChecker.isDarkTheme()

    /** The colour, or null when it is unspecified, so that callers can fall back with ?:. */
    fun colorOrNull(color: Color): Color? = color.takeIf { it.isSpecified }

    /** The light or the dark colour, after the app's theme. */
    @Composable
    fun themed(light: Color, dark: Color): Color = if (isDarkTheme()) dark else light

    /** The dark-theme check, for callers that reach it through this helper. */
    val DarkThemeChecker: theme.DarkThemeChecker get() = theme.DarkThemeChecker
}
