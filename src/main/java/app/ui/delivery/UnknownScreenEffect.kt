/*
 * Sets AppState's screen logger for the unknown change-delivery screen and returns a
 * DismissHandler as the effect's result.
 */
package app.ui.delivery

import app.nav.Logger2
import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult

fun UnknownScreenEffect(obj: DisposableEffectScope): DisposableEffectResult {
    AppState.screenLogger = Logger2.create("Change Delivery UnKnown Screen")
            return DismissHandler()
}
