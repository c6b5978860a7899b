/*
 * Acts as a one-argument callback. Kind 0 marks a pop-up-to as inclusive, kind 1 sets the shared
 * screen logger inside a disposable-effect scope, and other kinds only cast to CreateClaimEvent.
 */
package app.ui2

import app.nav.Logger2
import app.ship.ui.ShutdownSessionCallback
import app.analytics3.AppState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import androidx.navigation.PopUpToBuilder
import androidx.compose.runtime.DisposableEffectScope
// Several small callbacks share this class; kind picks the one that runs.
class TelroTraEffectCallback(
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        1 -> {
            (value as DisposableEffectScope)
            AppState.screenLogger = Logger2.forScreen("Ship Package Home Screen")
            // Unlike the other branches, this one returns a new ShutdownSessionCallback instead of
            // Unit.
            ShutdownSessionCallback()
        }
        else -> {
            value as CreateClaimEvent
            Unit
        }
    }
}
