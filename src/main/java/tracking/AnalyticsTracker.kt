package tracking

import analytics.Analytics
import analytics2.AnalyticsEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * One named analytics pipeline. A tracker registers itself under its name when it is made, and
 * keeps the events that it is given, in order, for its dispatchers; the collector that those
 * reach is an outside server.
 */
class AnalyticsTracker(val name: String) {
    val events = ConcurrentLinkedQueue<AnalyticsEvent>()

    init {
        registry[name] = this
    }

    fun track(event: AnalyticsEvent) {
        events.add(event)
    }

    fun trackEvent(event: AnalyticsEvent) = track(event)

    fun trackFirebaseEvent(event: AnalyticsEvent) = track(event)

    fun reportEvent(event: AnalyticsEvent) = track(event)

    fun logEvent(event: AnalyticsEvent) = track(event)

    fun sendEvent(event: AnalyticsEvent) = track(event)

    fun save(event: AnalyticsEvent) = track(event)

    fun post(event: AnalyticsEvent) = track(event)

    fun dispatch(event: AnalyticsEvent) = track(event)

    fun log(event: AnalyticsEvent) = track(event)

    fun trackAction(name: String) = track(AnalyticsEvent(name))

    companion object {
        /** The trackers by name, in the order they were made. */
        @JvmField
        val registry = LinkedHashMap<String, AnalyticsTracker>()

        @JvmField
        val trackers = registry

        @JvmField
        val instances = registry

        @JvmField
        val eventMap = registry

        @JvmField
        val defaults = registry

        /** The first tracker made, or null while none is. */
        fun getInstance(): AnalyticsTracker? = registry.values.firstOrNull()

        fun getTracker(): AnalyticsTracker? = getInstance()

        fun getTrackerMap(): AnalyticsTracker? = getInstance()

        fun getTrackers(): AnalyticsTracker? = getInstance()

        fun current(): AnalyticsTracker? = getInstance()

        fun instance(): AnalyticsTracker? = getInstance()

        fun get(): AnalyticsTracker? = getInstance()

        val trackerOrNull: AnalyticsTracker? get() = getInstance()

        @JvmField
        val trackerRegistry = TrackerHolder

        /** Sends a screen's event, as analytics.Analytics does. */
        @JvmStatic
        fun trackEvent(event: analytics.AnalyticsEvent, preference: UserDataPreference?) = Analytics.track(event, preference)

        @JvmStatic
        fun track(event: analytics.AnalyticsEvent, preference: UserDataPreference?) = Analytics.track(event, preference)

        @JvmStatic
        fun track(event: io.TrackingIds, preference: UserDataPreference?) = Analytics.track(event, preference)

        @JvmStatic
        fun trackEvent(event: io.TrackingIds, preference: UserDataPreference?) = Analytics.track(event, preference)

        /** A screen view; whether it is logged only is the event's own ([io.TrackingIds.logOnly]). */
        @JvmStatic
        fun trackScreen(eventType: io.TrackingIds, currentUserDataPreference: UserDataPreference?) =
            Analytics.track(eventType, currentUserDataPreference)

        /** Tracks the event on the current tracker; dropped while there is none. */
        fun addCoEvent(event: AnalyticsEvent) {
            getInstance()?.track(event)
        }

        /** Tracks the action [name] with its [params] on the current tracker; dropped while there is none. */
        @JvmStatic
        fun trackAction(name: String, params: Map<String, Any?>) = addCoEvent(AnalyticsEvent(name, params))

        /** Logs a failure, its [message] with the [error]'s class, on the current tracker; dropped while there is none. */
        @JvmStatic
        fun logError(message: String, error: Throwable) = addCoEvent(AnalyticsEvent(message, mapOf("error" to error.javaClass.name)))
    }

    /** The same look-up under the holder's name. */
    object TrackerHolder {
        @JvmStatic
        fun getInstance(): AnalyticsTracker? = Companion.getInstance()

        @JvmStatic
        fun getTracker(): AnalyticsTracker? = getInstance()

        @JvmStatic
        fun get(): AnalyticsTracker? = getInstance()

        @JvmStatic
        fun instance(): AnalyticsTracker? = getInstance()

        @JvmStatic
        fun current(): AnalyticsTracker? = getInstance()
    }
}
