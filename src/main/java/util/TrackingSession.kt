package util

/**
 * The account and session that a tracking lookup runs in: with neither, a failed lookup takes the
 * user back to the screen that asked for it; otherwise it starts over from the home screen.
 */
object TrackingSession {
    @JvmStatic
    var activeAccount: String = ""

    @JvmStatic
    var isSessionActive: Boolean = false

    /** Ends the session (the account is cleared by its caller). */
    @JvmStatic
    fun reset() {
        isSessionActive = false
    }
}
