package monitoring.session

import app.nav.Logger2
import monitoring.MonitoringEventType

/** The agent's current visit (app.session.AgentHolder) with the user tag to identify it by. */
class AgentHolder private constructor(val visit: app.session.AgentHolder) {
    var userTag: String? = Logger2.userTag
    val privacyRules: PrivacyRules = PrivacyRules

    companion object {
        fun current(newVisit: Boolean): AgentHolder = AgentHolder(app.session.AgentHolder.obtain(newVisit))
    }
}

/** What the agent may record: everything while it captures. */
object PrivacyRules {
    fun isAllowed(type: MonitoringEventType): Boolean = Logger2.isEnabled()
}
