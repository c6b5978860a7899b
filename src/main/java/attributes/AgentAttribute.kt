package attributes

/**
 * The application id the agent reports under.
 */
class AgentAttribute(private val appId: String) : Attribute {
    override fun entries(): List<AttributeEntry> = listOf(AttributeEntry("application.id", appId))
}
