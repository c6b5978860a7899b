package app.household2

import androidx.compose.runtime.staticCompositionLocalOf
import app.support.SnackbarController

/**
 * The snackbar controller of the screen tree, provided by MainActivity.
 */
val LocalSnackBarState = staticCompositionLocalOf<SnackbarController?> { null }
