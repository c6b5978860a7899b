package app.eldaren

import F0.Callback2
import app.hold.HoldErrorReporter

/**
 * Finishes the current error span when the callback completes; does nothing when no span is open.
 */
internal class CardComposables : Callback2 {
    override fun onFinished() {
        HoldErrorReporter.currentSpan?.finish()
    }
}
