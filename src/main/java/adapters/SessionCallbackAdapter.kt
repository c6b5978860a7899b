package adapters

/**
 * Hands the session id of a finished collection to the caller's callback; kind tells the
 * callbacks of different collections apart.
 */
class SessionCallbackAdapter(
    private val callback: (String?) -> Unit,
    val kind: Int
) : (String?) -> Unit {
    override fun invoke(sessionId: String?) = callback(sessionId)
}
