package app.login.ui3

import app.state.AppState

internal class DismissCallback : F0.P_2 {
    /**
     * Does nothing when no screen trace is active.
     */
    override fun a() {
        AppState.screenTrace?.end()
    }
}
