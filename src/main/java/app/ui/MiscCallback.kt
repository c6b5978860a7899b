/*
 * Kind 0 marks a semantics node as disabled. Kind 1 accepts a draw scope without drawing. Any
 * other kind runs as a disposable effect body. Kinds 0 and 1 return Unit.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import app.analytics.ScreenTracking
import app.monitoring.ScreenEvents

class MiscCallback(val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).disabled()
            1 -> p1 as DrawScope
            else -> {
                val effect = p1 as DisposableEffectScope
                // This is set each time the effect starts. The empty onDispose leaves the value in
                // place after the effect leaves.
                ScreenTracking.current = ScreenEvents.create("SignUp Screen")
                return effect.onDispose { }
            }
        }
        return Unit
    }
}
