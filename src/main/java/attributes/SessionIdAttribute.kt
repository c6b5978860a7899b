package attributes

/**
 * The session id the metrics tracker counts under.
 */
class SessionIdAttribute(private val sessionId: String) : Attribute {
    override fun entries(): List<AttributeEntry> = listOf(AttributeEntry("session.id", sessionId))
}
