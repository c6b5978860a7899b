/*
 * One Function1 class serves three Compose call sites, chosen by kind: a semantics block, a
 * DisposableEffect body that starts a screen trace, and an AnimatedContent transition spec. Each
 * branch casts the untyped parameter to the receiver that its call site supplies. It then returns
 * what that call site expects: Unit, a disposable result, or a ContentTransform.
 */
package app.ui.delivery

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.nav.Logger2
import app.pickup3.TraceStopDisposable
import app.analytics3.AppState

class ComposeCallback(val kind: Int) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        return when (kind) {
            0 -> {
                o1.E_2.d(parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                // The cast only checks the receiver's type; the scope itself is not used.
                parameter as androidx.compose.runtime.DisposableEffectScope
                // The screen trace is stored in AppState before the disposable that stops it is
                // returned, so it is set whenever this effect runs.
                AppState.activeTrace = Logger2.forScreen("Healthcare Info Flow")
                TraceStopDisposable()
            }
            else -> {
                // Incoming content fades in over 200 ms while outgoing content fades out over 150
                // ms, so the two overlap at the start. clip = false lets content draw outside its
                // bounds while the size animates.
                val scope = parameter as AnimatedContentTransitionScope<*>
                with(scope) {
                    (fadeIn(tween(200)) togetherWith fadeOut(tween(150))) using SizeTransform(clip = false)
                }
            }
        }
    }
}
