package app.fenvenor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.hold.HoldErrorReporter
import app.nav.ScreenTracer

class DalleNorRescheduleEffect : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each time the effect enters, a new span is stored in the shared reporter field,
        // replacing whatever span was stored before.
        HoldErrorReporter.span = ScreenTracer.startSpan("Delivery Hold Reschedule Saved Screen")
        return DisposeHandler()
    }
}
