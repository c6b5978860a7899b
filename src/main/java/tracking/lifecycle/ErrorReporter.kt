package tracking.lifecycle

/** The device-data session of the fraud checks: its id, blanked whenever the user's preferences are replaced. */
object ErrorReporter {
    var deviceSessionId: String = ""
}
