package tracking.lifecycle

import app.telemetry.ErrorEntry
import java.util.Hashtable

/** The device-data session of the fraud checks: its id, blanked whenever the user's preferences are replaced. */
object ErrorReporter {
    var deviceSessionId: String = ""
    /** The latest error each reporting class caught, under the class's simple name. */
    var errors: Hashtable<String, ErrorEntry>? = Hashtable()
}
