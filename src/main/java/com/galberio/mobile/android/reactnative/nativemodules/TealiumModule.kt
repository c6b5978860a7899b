/*
 * Records analytics for two React Native bridge calls, each finishing its work on a background IO
 * coroutine so the JavaScript caller gets no result back. Both calls fetch user data preferences
 * from the Hilt-provided analytics tracker and build a parameter map with AnalyticsMapper. Events
 * go to LanvoTro as JSON and, when Analytics is enabled, to AnalyticsTracker. Views go to
 * Analytics.logEvent instead. Any exception inside the coroutine is logged and swallowed.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import app.forms.ReactHostConfig
import app.support.AnalyticsMapper
import app.support.Analytics
import app.support.Logger2
import analytics2.AnalyticsEvent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lanvotro.instrument.LanvoTro
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import org.json.JSONObject

class TealiumModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "TealiumModule"

    /**
     * The bridge methods only launch work here and return at once, so the preference fetch and the
     * sending run off the calling thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val tag = "TealiumModule"

    // Resolved from the application's Hilt component on first use
    private val appDataEntryPoint by lazy {
        // The first access happens inside a launched coroutine, so this lookup runs on an IO
        // thread.
        EntryPointAccessors.fromApplication(reactContext.applicationContext, ReactHostConfig::class.java)
    }
    @ReactMethod
    fun trackEvent(
        eventName: String,
        tealiumId: String = "",
        screenName: String = "",
        contentGroup: String = ""
    ) {
        scope.launch {
            try {

                val userDataPreferences = appDataEntryPoint.analyticsTracker.fetchUserDataPreference()

                Logger2.e(
                    tag,
                    "Tracking Tealium Event: \"$eventName\" with data:tealiumId- $tealiumId - screenName- $screenName - contentGroup- $contentGroup"
                )
                // The same mutable map feeds both sinks below, so each receives identical
                // parameters.
                val pageDataMap: MutableMap<String, Any> =
                    AnalyticsMapper.buildButtonClickParams(
                        userDataPreferences = userDataPreferences,
                        tealiumId = tealiumId,
                        screenName = screenName,
                        contentGroup = contentGroup
                    )
                pageDataMap.let {
                    val quantumJson = JSONObject(it)
                    // LanvoTro receives every event, whatever the value of Analytics.enabled.
                    LanvoTro.sendEvent(72, eventName, quantumJson)
                }
                // This flag gates only the second sink.
                if (Analytics.enabled) {
                    val event = AnalyticsEvent(eventName, pageDataMap)
                    // If no tracker is available, the event is skipped with no log.
                    AnalyticsTracker.trackerOrNull?.track(event)
                }
            } catch (e: Exception) {
                // A failure at any step stops the remaining sends. For example, if the LanvoTro
                // send throws, AnalyticsTracker is never called.
                Logger2.e(tag, "Error tracking event: $eventName, $e")
            }
        }
    }

    @ReactMethod
    fun trackView(
        viewName: String = "",
        tealiumId: String = "",
        screenName: String = "",
        contentGroup: String = ""
    ) {
        // This check runs on the caller's thread before any coroutine starts. A name such as "   "
        // counts as blank and is dropped. trackEvent has no such check.
        if (viewName.isBlank()) {
            Logger2.e(tag, " tracking view - View Name is EMPTY")
            return
        }
        scope.launch {
            try {
                // 1. Fetch user preferences
                val userDataPreferences = appDataEntryPoint.analyticsTracker.fetchUserDataPreference()

                // 2. Log the attempt
                Logger2.e(
                    tag,
                    "Tracking Tealium View: \"$viewName\" with data:tealiumId- $tealiumId - screenName- $screenName - contentGroup- $contentGroup"
                )

                // 3. Build properties map using AnalyticsMapper
                val properties = AnalyticsMapper.buildScreenViewParams(
                    userDataPreferences = userDataPreferences,
                    tealiumId = tealiumId,
                    screenName = screenName,
                    contentGroup = contentGroup,
                    packageId = null,
                    packageStatus = null
                )

                // 4. Call our internal Analytics object
                Analytics.logEvent(viewName, properties)

                // This line is reached only if logEvent returned without throwing.
                Logger2.e(
                    tag,
                    "Tracking Tealium View Completed: \"$viewName\" with data:tealiumId- $tealiumId - screenName- $screenName - contentGroup- $contentGroup"
                )
            } catch (e: Exception) {
                Logger2.e(tag, "Error tracking view: $viewName, $e")
            }
        }
    }
}
