package app.state

/**
 * Runs a change on a piece of state while holding that state's lock, so two threads never change
 * it at once.
 */
object StateUpdater {
    fun <T> update(state: Any, change: () -> T): T = synchronized(state) { change() }
}
