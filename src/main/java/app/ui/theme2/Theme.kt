/*
 * Defines a light and a dark color scheme and the AppTheme composable that chooses between them
 * using its darkTheme flag. AppTheme first publishes the dark flag, the spacing scale, the
 * elevation scale and a ripple color through composition locals. It then wraps the content in
 * MaterialTheme with the chosen colors, the typography and the shapes, so the content can read
 * both the locals and MaterialTheme.
 */
package app.ui.theme2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import theme.DarkThemeChecker
import theme.LocalDarkTheme

/**
 * Only the listed roles are overridden; every other light role keeps lightColorScheme's own
 * default.
 */
private val lightColors =
    lightColorScheme(
        //Primary
        primary = AppColors.Blue,
        onPrimary = AppColors.White,
        primaryContainer = AppColors.White,
        onPrimaryContainer = AppColors.OnPrimaryContainerLight,

        //Secondary
        secondary = AppColors.Yellow,
        onSecondary = AppColors.Blue,
        secondaryContainer = AppColors.SecondaryContainerLight,

        // Surface color group
        surface = AppColors.Blue,
        onSurface = AppColors.OnSurfaceLight,
        onSurfaceVariant = AppColors.Gray,

        // Background color group
        background = AppColors.White,

        // Outline
        outline = AppColors.White,

        surfaceContainer = AppColors.White,
        surfaceContainerHighest = AppColors.White,

        )

/** The library's dark roles, for the roles below that keep them. */
private val darkDefaults = darkColorScheme()

/**
 * Many roles here are copied straight from darkDefaults, so they equal darkColorScheme's defaults;
 * only the roles set to AppColors differ, and roles not named at all also keep the defaults.
 */
private val darkColors = darkColorScheme(
    //Primary
    primary = AppColors.White,
    onPrimary = AppColors.Blue,
    primaryContainer = AppColors.Black,
    onPrimaryContainer = AppColors.OnPrimaryContainerDark,

    //Secondary
    secondary = AppColors.Yellow,
    onSecondary = AppColors.Blue,
    secondaryContainer = AppColors.Black,
    onSecondaryContainer = darkDefaults.onSecondaryContainer,

    //Tertiary
    tertiary = darkDefaults.tertiary,
    onTertiary = darkDefaults.onTertiary,

    // Error color group
    error = darkDefaults.error,
    onError = darkDefaults.onError,
    errorContainer = darkDefaults.errorContainer,
    onErrorContainer = darkDefaults.onErrorContainer,

    // Surface color group
    surface = AppColors.Black,
    onSurface = AppColors.White,
    onSurfaceVariant = AppColors.OnSurfaceVariantDark,

    surfaceVariant = darkDefaults.surfaceVariant,
    surfaceTint = AppColors.White,

    // Background color group
    background = AppColors.Blue,
    onBackground = AppColors.White,

    // inverse color group
    inverseSurface = darkDefaults.inverseSurface,
    inverseOnSurface = darkDefaults.inverseOnSurface,
    inversePrimary = darkDefaults.inversePrimary,

    //ScrimColor
    scrim = darkDefaults.scrim,

    surfaceContainer = darkDefaults.surfaceContainer,
    surfaceContainerHigh = AppColors.Black,
    surfaceContainerLow = AppColors.Black,
    surfaceContainerHighest = darkDefaults.surfaceContainerHighest,

    surfaceBright = darkDefaults.surfaceBright,
    surfaceDim = darkDefaults.surfaceDim,

    //Outline color group
    outline = AppColors.OutlineDark,
    outlineVariant = darkDefaults.outlineVariant,

    )

/**
 * The darkTheme default is evaluated only when a caller omits the argument; the opt-in covers the
 * ripple configuration local and class used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = DarkThemeChecker.isDarkTheme(),
    content: @Composable () -> Unit,
) {
    // With darkTheme false this picks lightColors, and with true it picks darkColors; the same
    // flag goes to LocalDarkTheme, so readers of that local agree with the scheme even when a
    // caller passes the flag explicitly.
    val colors = if (!darkTheme) {
        lightColors
    } else {
        darkColors
    }

    // Elevations(card = 2.dp) raises card from its 0.dp default while tinyElevation stays 2.dp and
    // cornerRadius 8.dp; every ripple inside uses the yellow color unless a nearer provider
    // overrides it.
    CompositionLocalProvider(
        LocalDarkTheme provides darkTheme,
        LocalPaddings provides Paddings(),
        LocalElevations provides Elevations(card = 2.dp),
        LocalRippleConfiguration provides RippleConfiguration(
            color = AppColors.Yellow
        )
    ) {
        // MaterialTheme is nested inside the provider, so its content sees these locals as well as
        // the theme's colors, typography and shapes.
        MaterialTheme(
            colorScheme = colors,
            typography = typography,
            shapes = defaultShapes,
            content = content
        )
    }
}
