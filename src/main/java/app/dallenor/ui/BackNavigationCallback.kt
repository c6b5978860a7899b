package app.dallenor.ui

import androidx.compose.runtime.DisposableEffectResult
import app.hold.HoldErrorReporter

/** On dispose, ends the saved or the regular redirect sink depending on [useSaved]. */
internal class BackNavigationCallback(
    private val useSaved: Boolean
) : DisposableEffectResult {
    /**
     * Only one sink is ended per dispose, and a null sink is skipped without error.
     */
    override fun dispose() {
        if (useSaved) HoldErrorReporter.savedRedirectErrorSink?.end()
        else HoldErrorReporter.redirectErrorSink?.end()
    }
}
