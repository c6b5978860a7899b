/*
 * Stores the chosen location type as an attribute on the current trace context when invoked, and
 * does nothing when no context instance exists.
 */
package app.changedelivery.ui2

import tracing.TraceContext

class LogSelectedLocationType(
    private val locationType: String
) {
    suspend operator fun invoke() {
        TraceContext.getInstance()?.putAttribute(
            EVENT_SELECTED_LOCATION_TYPE,
            locationType
        )
    }

    companion object {
        private const val EVENT_SELECTED_LOCATION_TYPE = "Selected Location Type"
    }
}
