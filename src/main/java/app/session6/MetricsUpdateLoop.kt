/*
 * Refreshes the tracker's metrics every tracker.timeout (five seconds) while the given scope is
 * active, and stores each refresh through the metrics source.
 */
package app.session6

import agent.AgentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.support.Logger2 as Logger
import sessions.SessionInfoLookup
import text.SettingFormatter

class MetricsUpdateLoop(
    private val tracker: MetricsTracker,
) {
    suspend fun run(session: CoroutineScope) {
        while (session.isActive) {
            with(tracker) {
                val sessionInfo = SessionInfoLookup.find(AgentState.current)
                // Equality is by value, so a lookup result that matches NOT_A_SESSION in every
                // field skips the update and only logs.
                if (sessionInfo != SessionInformationMetrics.NOT_A_SESSION) {
                    // Only the changing device fields and the session fields are replaced; device
                    // identity, package, version and screen size carry over from the previous
                    // snapshot.
                    metrics = metrics.copy(
                        deviceOrientation = deviceInfo
                            .context
                            .resources
                            .configuration.orientation,
                        deviceBatteryLevel = versionProvider.second.currentLevel(),
                        instanceId = sessionInfo.instanceId,
                        sessionId = sessionInfo.sessionId,
                        configurationSetting = SettingFormatter.format(deviceInfo.configuration.current().setting),
                        crashReporting = sessionInfo.crashReporting,
                        sessionActive = sessionInfo.sessionActive,
                    )
                    Logger.debug("dtxStorage", "updated and stored metrics")
                    metricsSource.store(metrics)
                } else
                    Logger.debug("dtxStorage", "cannot update metrics without a session")
            }
            // The wait also follows a failed lookup, so a missing session is tried again on the
            // next pass.
            delay(tracker.timeout)
        }
    }
}
