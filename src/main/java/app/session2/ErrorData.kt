package app.session2

import app.screen.compose.DataState

/**
 * A session call that failed without an answer; [code] tells how (-3: the call threw).
 */
class ErrorData(val code: Int) : SessionData() {
    init {
        dataState = DataState.ERROR
        errorCode = code.toString()
    }
}
