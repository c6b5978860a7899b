package app.support

/**
 * The session-expiry signal of the token calls, on SessionEvents.sessionExpired that the screens
 * collect; ServiceHolder holds one while a screen listens.
 */
class FlowHolder {
    /** Tells the listening screens that the session has expired. */
    fun tryEmit(value: Unit): Boolean = SessionEvents.sessionExpired.tryEmit(value)

    /** A new token: an expiry still held for a late screen no longer counts. */
    fun refresh() = SessionEvents.sessionExpired.resetReplayCache()

    companion object {
        @JvmStatic
        val defaultFlow = FlowHolder()
    }
}
