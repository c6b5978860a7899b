/*
 * A Compose disposable effect that, when it runs, sets the app-wide screen logger for the missing
 * contact info screen and returns AddressFormScreens.UpdateScreenName as its result.
 */
package app.shipping.address

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.nav.Logger2
import app.analytics3.AppState

class ScreenNameEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        AppState.screenLogger = Logger2.forScreen("Missing Contact Info Screen")
        return AddressFormScreens.UpdateScreenName()
    }
}
