/*
 * On dispose, ends HoldErrorReporter.errorSink4, doing nothing when it is null.
 */
package app.selrirel.ui

import androidx.compose.runtime.DisposableEffectResult
import app.hold.HoldErrorReporter

internal class TrackingSelectionCancelHandler() : DisposableEffectResult {
    override fun dispose() {
        HoldErrorReporter.errorSink4?.end()
    }
}
