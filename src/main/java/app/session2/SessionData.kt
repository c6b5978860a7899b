package app.session2

import app.screen.compose.DataStateHolder

/**
 * A shared (hybrid) session answer, with the state of the call that fetched it.
 */
open class SessionData(var sharedSession: Any? = null) : DataStateHolder()
