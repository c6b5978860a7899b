package app.ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import common.theme.Dimensions
import common.theme.LocalDimensions

/** The app theme's values as a screen reads them (AppTheme.dimens), as MaterialTheme's are read. */
object AppTheme {
    val dimens: Dimensions
        @Composable @ReadOnlyComposable get() = LocalDimensions.current
}
