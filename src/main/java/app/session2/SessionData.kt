package app.session2

import app.state3.ResourceData2

/**
 * A shared (hybrid) session answer, with the state of the call that fetched it: the state holder
 * that the session flows' collectors read (`Resource<ResourceData2>`).
 */
typealias SessionData = ResourceData2
