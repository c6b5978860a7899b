package app.ui.state

import app.autorenew.CoroutineScopeProvider
import androidx.compose.runtime.staticCompositionLocalOf

object Defaults {
    /**
     * CoroutineScopeProvider is the default factory itself: every id but 0 builds a new
     * SnackbarController each time it runs.
     */
    val provider = staticCompositionLocalOf(CoroutineScopeProvider(1))
}
