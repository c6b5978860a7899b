package monitoring

import app.nav.Logger2
import monitoring.session.AgentHolder

/**
 * The tracing agent (app.nav.Logger2) as the start-up work asks it: whether it runs, and the
 * user that its events are tagged with.
 */
object MonitoringAgent {
    fun isRunning(): Boolean = Logger2.isEnabled()
}

/** The kinds of data that the agent's privacy rules allow or not. */
enum class MonitoringEventType { IDENTIFY_USER }

object MonitoringCore {
    /** Tags the agent's later events with the session's user tag (none when it is null). */
    fun identifyUser(session: AgentHolder) = Logger2.identifyUser(session.userTag)
}
