package app.support

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Session events that screens collect. One expiry waits in the buffer for a collector that is not
 * there yet.
 */
object SessionEvents {
    val sessionExpired = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
}
