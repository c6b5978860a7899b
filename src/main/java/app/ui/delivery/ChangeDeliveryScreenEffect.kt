/*
 * Dispatches on kind: kind 0 starts a "Change Delivery Known Screen" action, stores it in
 * AppState.currentAction and returns an empty onDispose result; other kinds only cast the argument
 * to Boolean.
 */
package app.ui.delivery

import androidx.compose.runtime.DisposableEffectScope
import app.nav.Logger2
import app.analytics3.AppState

class ChangeDeliveryScreenEffect(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val scope = p1 as DisposableEffectScope
                AppState.currentAction = Logger2.startAction("Change Delivery Known Screen")
                scope.onDispose {}
            }
            else -> {
                p1 as Boolean
                Unit
            }
        }
}
