/*
 * PopUpDisposableLambda makes a pop-up-to inclusive, OrderLambda passes the semantics receiver to
 * SemanticsHelper.d, and OrderLambda3 ignores its string. OrderLambda2, used as a
 * disposable-effect body, stores a screen logger in ServiceHolder.secondaryService and returns a
 * new DeferredCallbackRunner.
 */
package app.ui.lambdas

import jaldelin.ui.DeferredCallbackRunner
import app.nav.Logger2
import androidx.navigation.PopUpToBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import address.tracking.ServiceHolder
import androidx.compose.runtime.DisposableEffectScope
import kotlin.Unit

class PopUpDisposableLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
class OrderLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.d(scope)
    }
}
class OrderLambda2 : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        // This runs each time the effect is entered, overwriting whatever logger was stored
        // before, whichever screen stored it.
        ServiceHolder.secondaryService = Logger2.forScreen("Address Correction Verify Screen")
        return DeferredCallbackRunner()
    }
}
class OrderLambda3 : (String) -> Unit {
    override fun invoke(action: String) {
    }
}
