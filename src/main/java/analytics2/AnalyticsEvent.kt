package analytics2

/**
 * One analytics event as the app tracks it: its name and the data that goes with it.
 */
open class AnalyticsEvent(val name: String, val data: Map<out Any?, Any?>? = null)
