package usps.ui

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

/** Leaving the postal tracking screen: its screen action (AppState.uspsScreenName) ends. */
class DialogDismissCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.uspsScreenName?.leaveAction()
    }
}
