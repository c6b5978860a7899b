/*
 * Holds a private DataState, INITIAL by default, plus text, hint and a limit of -1.
 */
package app.ui.state

import app.screen.compose.DataState

open class BaseState(initialState: DataState = DataState.INITIAL) {
    private var state = initialState

    var text = ""
    var hint = ""
    var limit: Int? = -1

    fun setState(state: DataState) {
        this.state = state
    }
}
