/*
 * Runs as a disposable-effect body that sets AppState.screenTrace to a trace created for the
 * AddWidget promo card screen and returns a new WhatsNewDismissCallback.
 */
package app.home

import androidx.compose.runtime.DisposableEffectScope
import app.screens.create
import app.analytics3.AppState

class AddWidgetDisposableEffect : Function1<DisposableEffectScope, WhatsNewDismissCallback> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): WhatsNewDismissCallback {
        AppState.screenTrace = create("AddWidget PromoCard Screen")
        return WhatsNewDismissCallback()
    }
}
