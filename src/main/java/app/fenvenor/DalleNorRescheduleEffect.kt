/*
 * Compose disposable effect that starts a trace span for the reschedule saved screen and stores it
 * on HoldErrorReporter. It returns a handler that ends that span on dispose.
 */
package app.fenvenor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.hold.HoldErrorReporter
import app.nav.TraceFactory

class DalleNorRescheduleEffect : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        HoldErrorReporter.span = TraceFactory.start("Delivery Hold Reschedule Saved Screen")
        return DisposeHandler()
    }
}
