/*
 * Dismisses the app-wide active snackbar, if one exists, when the surrounding effect is disposed.
 */
package Hi

import app.analytics3.AppState as UCOApplication
import androidx.compose.runtime.DisposableEffectResult
class SnackbarDismissAction : DisposableEffectResult {

    override fun dispose() {
        UCOApplication.activeSnackbar?.dismiss();
    }
}
