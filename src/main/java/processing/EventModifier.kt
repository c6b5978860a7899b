package processing

import org.json.JSONObject

/**
 * A modification registered with the dispatcher: returns the event to merge, or null to drop it.
 */
fun interface EventModifier {
    fun modify(): JSONObject?
}
