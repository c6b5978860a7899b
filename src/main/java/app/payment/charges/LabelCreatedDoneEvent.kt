/*
 * Reports the Done tap on the label-created checkout screen. It reads the user preference through
 * a DataStoreManager built on the given context and maps it into event attributes. It sends those
 * attributes to the instrumentation SDK and, when Analytics.enabled is set, also to
 * AnalyticsTracker. Because invoke is suspend, it must run inside a coroutine.
 */
package app.payment.charges

import android.content.Context
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.PreferenceRepository
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.datastore.DataStoreManager
import org.json.JSONObject

class LabelCreatedDoneEvent (private val context: Context) {

    // Sends the label-created Done event to Quantum Metric and, when enabled, to the app tracker.
    suspend operator fun invoke() {
        val userPref = PreferenceRepository.getUserPreference(DataStoreManager(context))
        val analyticsData = AnalyticsMapper.buildEventAttributes(
            userPref,
            "ShipAPackage/ReviewAndPay/LabelCreatedScreen/Done",
            "Ship a Package: Label Created Checkout - Done",
            "ShipAPackage",
            null,
            null
        )

        LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout - Done", JSONObject(analyticsData))

        if (Analytics.enabled) {
            // Tracking is skipped when getInstance returns null.
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent(
                    name = "Ship a Package: Label Created Checkout - Done",
                    analyticsData
                )
            )
        }
    }
}
