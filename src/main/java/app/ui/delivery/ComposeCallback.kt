package app.ui.delivery

import app.nav.Logger2
import app.pickup3.TraceStopDisposable
import app.analytics3.AppState

/**
 * Dispatches on kind, fixed at construction; each branch casts the parameter to its own expected
 * type, so a mismatched argument fails with ClassCastException.
 */
class ComposeCallback(val kind: Int) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        return when (kind) {
            0 -> {
                o1.E_2.d(parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                parameter as androidx.compose.runtime.DisposableEffectScope
                // The screen name is stored in AppState before the disposable is returned, so it
                // is set whenever this effect runs.
                AppState.healthcareScreenName = Logger2.forScreen("Healthcare Info Flow")
                TraceStopDisposable()
            }
            else -> {
                val scope = parameter as androidx.compose.animation.s_2
                // Enter uses a 200 ms spec and exit a 150 ms spec.
                scope.b(
                    androidx.compose.animation.p_2.d(
                        androidx.compose.animation.e0_2.c(
                            g0.m.d(200, 0, null, 6),
                            2
                        ),
                        androidx.compose.animation.e0_2.d(
                            g0.m.d(150, 0, null, 6),
                            2
                        )
                    ),
                    androidx.compose.animation.p_2.c(2)
                )
            }
        }
    }
}
