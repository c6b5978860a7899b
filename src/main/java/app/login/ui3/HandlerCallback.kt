/*
 * Implements Callback2 so that an action stops AppState's current trace, if one is set.
 */
package app.login.ui3

import app.analytics3.AppState
import app.household2.Callback2

internal class HandlerCallback: Callback2 {
    override fun onAction() {
        AppState.currentTrace?.stop()
    }
}
