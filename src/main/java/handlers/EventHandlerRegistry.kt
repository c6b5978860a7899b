package handlers

/**
 * Holds the handler that app events (a name and its properties) are given to; one registry
 * serves the process.
 */
class EventHandlerRegistry {
    var handler: ((String, Map<String, Any?>) -> Unit)? = null

    companion object {
        var instance: EventHandlerRegistry? = null
    }
}
