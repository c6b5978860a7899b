package app.eldaren

import androidx.compose.runtime.DisposableEffectResult as Callback2
import app.hold.HoldErrorReporter

/**
 * Finishes the current error span when the callback completes; does nothing when no span is open.
 */
internal class CardComposables : Callback2 {
    override fun dispose() {
        HoldErrorReporter.errorSink?.finish()
    }
}
