package app.support

import analytics2.AnalyticsEvent
import analytics2.LogEvent
import app.payment.ui.toJsonObject
import app.support.QualtricsTracker.ScreenTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker

object Analytics {
    @JvmField
    var enabled: Boolean = false

    // The same switch under the names that its callers read.
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
    val isTrackingEnabled: Boolean get() = enabled
    val trackingEnabled: Boolean get() = enabled
    val isTrackerEnabled: Boolean get() = enabled
    val isCaptureLogsEnabled: Boolean get() = enabled
    lateinit var application: UpsApp

    /** The tracker that the events go to, and the trackers by name, for the callers that hold them here. */
    @JvmStatic
    fun getInstance(): AnalyticsTracker? = AnalyticsTracker.getInstance()

    val eventMap get() = AnalyticsTracker.eventMap

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, Any?>?) {
        // LanvoTro receives every event; the enabled flag gates only the AnalyticsTracker
        // call below.
        LanvoTro.sendEvent(72, name, toJsonObject(name, "name", params ?: emptyMap<String, Any?>()))
        if (enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(name, params))
        }
    }

    /**
     * Sends nothing while disabled; any tracker or screen-tracking exception is printed instead of
     * thrown.
     */
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>?) {
        try {
            if (!enabled) return
            AnalyticsTracker.getInstance()?.track(LogEvent(name, params))
            // Reads application, which UpsApp.onCreate sets at start.
            ScreenTracker.trackScreen(application, name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** An event without parameters. */
    @JvmStatic
    fun logEvent(name: String) = logEvent(name, null)

    fun trackState(name: String, params: Map<String, Any?>?) = logEvent(name, params)
    fun trackView(name: String, params: Map<String, Any?>?) = logEvent(name, params)
    fun trackScreenView(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    fun dispatchAnalyticsForEvent(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    /** A healthcare package card opened from the home: the click event with the user's parameters. */
    fun logDeliveryPreferencesActionEvent(userDataPreference: UserDataPreference) {
        val name = "Home Health - Home Tab - Package Card"
        trackEvent(name, AnalyticsMapper.buildEventData(userDataPreference, "Healthcare/Home/PackageCard/CardClick", name, "Healthcare"))
    }
}
