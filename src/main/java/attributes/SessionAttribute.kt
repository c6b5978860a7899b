package attributes

import app.session6.SessionInformationMetrics

/**
 * The session and instance that an event belongs to.
 */
class SessionAttribute(private val session: SessionInformationMetrics) : Attribute {
    override fun entries(): List<AttributeEntry> = listOf(
        AttributeEntry("session.id", session.sessionId),
        AttributeEntry("session.instance_id", session.instanceId),
    )
}
