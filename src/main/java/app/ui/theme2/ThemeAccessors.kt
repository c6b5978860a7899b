package app.ui.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/**
 * Composable getters read the nearest provided theme, so callers outside AppTheme get library or
 * fallback values.
 */
val materialColors: ColorScheme @Composable get() = MaterialTheme.colorScheme

val materialTypography: Typography @Composable get() = MaterialTheme.typography

/**
 * Paddings outside any provider fall back to the default scale.
 */
val paddings: Paddings @Composable get() = LocalPaddings.current

/** The spacing scale under the name that the older components call. */
@Composable
fun appSpacing(): Paddings = LocalPaddings.current

/** The typography under the name that the older screens call. */
@Composable
fun appTypography(): Typography = MaterialTheme.typography
