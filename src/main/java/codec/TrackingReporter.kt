package codec

import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * The ship presets' analytics events, named by the caller: [track] a tap (a button or link), [trackAdd] a screen
 * shown, each reported through [Analytics] with the user's preference.
 */
object TrackingReporter {
    fun track(preference: UserDataPreference?, name: String) =
        Analytics.trackEvent(name, AnalyticsMapper.buildButtonClickParams(preference, name, name, "ShipAPackage"))

    fun trackAdd(preference: UserDataPreference?, name: String) =
        Analytics.trackState(name, AnalyticsMapper.buildSimpleScreenViewParams(preference, name, name, "ShipAPackage"))
}

/** [TrackingReporter.track] as the preset actions call it. */
fun track(preference: UserDataPreference?, name: String) = TrackingReporter.track(preference, name)
