/*
 * Serves as a shared callback for two lambdas, chosen by `kind`.
 */
package app.address

import app.nav.Logger2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics3.AppState

internal class DisposableEffectLambda(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 starts a trace for the edit-address screen, stores it in app state, and returns a
        // ReleaseCallbackRunner as the effect's disposal result.
        0 -> {
            val scope = p1 as DisposableEffectScope
            AppState.currentScreenTrace = Logger2.trace("PMO Edit Address Screen")
            ReleaseCallbackRunner()
        }
        else -> {
            val scope = p1 as SemanticsPropertyReceiver
            Unit
        }
    }
}
