/*
 * On dispose, runs the account selection navigator from AppState, doing nothing when it is null.
 */
package app.selrirel.ui

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

internal class TrackingSelectionDismissHandler() : DisposableEffectResult {
    override fun dispose() {
        AppState.getAccountSelectionNavigator()?.execute()
    }
}
