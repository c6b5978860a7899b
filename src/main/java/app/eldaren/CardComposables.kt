/*
 * When the effect is disposed, finishes the error reporter's sink if one is set.
 */
package app.eldaren

import androidx.compose.runtime.DisposableEffectResult
import app.hold.HoldErrorReporter

internal class CardComposables : DisposableEffectResult {
    override fun dispose() {
        HoldErrorReporter.errorSink?.finish()
    }
}
