package app.ui

import androidx.compose.runtime.Composable
import app.support.AppConfig

/**
 * The layer a screen draws over its body (the premium confirmation, app/analytics2): the app's
 * loading dialog while the app-wide loading flag (AppConfig.isLoading) is set, as the start-up
 * content shows it; nothing otherwise.
 */
@Composable
fun ScreenOverlay() {
    if (AppConfig.isLoading.value) {
        LoadingDialog()
    }
}
