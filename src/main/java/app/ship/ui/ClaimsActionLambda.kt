/*
 * Runs one of four small callbacks chosen by kind, first casting the single argument to the type
 * that branch expects. A kind paired with the wrong argument type fails with ClassCastException.
 */
package app.ship.ui

import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import jalvirix.RefreshCallback
import androidx.navigation.PopUpToBuilder
import androidx.compose.runtime.DisposableEffectScope
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics3.AppState
import tracking.ScreenNames

class ClaimsActionLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(
        p1: Any?,
    ): Any? = when (kind) {
        0 -> {
            p1 as SemanticsPropertyReceiver
            SemanticsHelper.e(p1)
            Unit
        }
        1 -> {
            p1 as CreateClaimEvent
            Unit
        }
        2 -> {
            p1 as DisposableEffectScope
            // This is the only branch that returns something other than Unit. It records the
            // formatted screen name first and then returns a new RefreshCallback.
            AppState.screenName = ScreenNames.formatScreenName("Alternate Delivery Location Home Screen")
            RefreshCallback()
        }
        else -> {
            // Any kind other than 0, 1 or 2, including negative values, lands here and sets
            // inclusive on the PopUpToBuilder.
            p1 as PopUpToBuilder
            val flag = MainActivity.defaultFlag
            p1.inclusive = true
            Unit
        }
    }
}
