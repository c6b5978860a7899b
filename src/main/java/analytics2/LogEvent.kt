package analytics2

/**
 * A screen or log line that the app reports as an analytics event.
 */
class LogEvent(name: String, data: Map<String, Any?>? = null) : AnalyticsEvent(name, data)
