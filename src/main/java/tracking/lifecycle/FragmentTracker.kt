package tracking.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.network.ErrorResponseListener
import app.network.JsonResponseListener
import app.network.Utf8BodyRequest
import app.telemetry.ErrorEntry
import app.telemetry.FormSession
import com.android.volley.toolbox.Volley
import device.DeviceDataCollector

/**
 * Lifecycle callbacks that snapshot screen timing and device data into the shared ErrorReporter
 * form session and upload the payload on resume and pause.
 */
class FragmentTracker(val id: TrackerHost) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPaused(fragmentManager: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fragmentManager, f)
        try {
            // The flag keeps this from unregistering more than once; after the first pause the
            // tracker is detached and later pauses in the same manager are not seen.
            if (ErrorReporter.callbacksRegistered) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(
                    id.fragmentTracker as FragmentManager.FragmentLifecycleCallbacks
                )
                ErrorReporter.callbacksRegistered = false
            }

            if (ErrorReporter.formSession == null) {
                ErrorReporter.formSession = FormSession(null)
            }
            // A pending input session is moved into the form session's list and then cleared, so
            // each one is appended only once.
            if (AnalyticsTracker.pendingInputSession != null) {
                ErrorReporter.formSession = ErrorReporter.formSession ?: FormSession(null)
                if (ErrorReporter.formSession!!.inputSessions == null) {
                    ErrorReporter.formSession!!.inputSessions = ArrayList()
                }
                ErrorReporter.formSession!!.inputSessions?.add(AnalyticsTracker.pendingInputSession!!)
                AnalyticsTracker.pendingInputSession = null
            }
            ErrorReporter.formSession!!.submissionType = "Tapped"
            ErrorReporter.formSession!!.submissionTimestamp = System.currentTimeMillis()
            ErrorReporter.formSession!!.screenStopTimestamp = System.currentTimeMillis()
            ErrorReporter.formSession!!.screenStartTimestamp = ErrorReporter.screenStartTime
            ErrorReporter.formSession!!.screenName = ErrorReporter.screenName
            // Elapsed screen time in ms, e.g. submission 10_500 minus start 10_000 gives 500. A
            // null screenStartTime (no resume seen first) throws here and lands in the catch.
            ErrorReporter.formSession!!.msScreenTotalTime =
                (ErrorReporter.formSession!!.submissionTimestamp!! - ErrorReporter.screenStartTime!!).toInt()

            val deviceData = DeviceDataCollector.collectPayload()
            val activity = id.activity
            // Upload the collected payload when an endpoint is configured
            if (ErrorReporter.endpointUrl != null && deviceData.isNotEmpty()) {
                // A new request queue is created on every upload rather than reused.
                val dataRequestQueue = Volley.newRequestQueue(activity)
                val request = Utf8BodyRequest(
                    deviceData,
                    ErrorReporter.endpointUrl!!, JsonResponseListener(), ErrorResponseListener()
                )
                dataRequestQueue.add(request)
            }
        } catch (e: Exception) {
            // Any failure is stored under this class's simple name, so only the latest error from
            // this tracker is kept; if errors is null, the resulting exception escapes the
            // callback.
            ErrorReporter.errors!![FragmentTracker::class.java.simpleName] = ErrorEntry(
                e.toString(),
                e.localizedMessage
            )
        }
    }

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fragmentManager, fragment)
        try {
            val view = fragment.view
            // Fragments without a view are skipped entirely, so they get no session id, start time
            // or upload.
            if (view != null) {
                ErrorReporter.sessionId = DeviceDataCollector.generateSessionId()
                ErrorReporter.screenStartTime = System.currentTimeMillis()
                // Screen name and start time must be set before the form session copies them
                // below, and before pause computes the total time.
                ErrorReporter.screenName = fragment.javaClass.simpleName

                if (ErrorReporter.formSession == null) {
                    ErrorReporter.formSession = FormSession(null)
                }

                ClaimUrlWithIndexProvider(id.activity).start()

                DeviceDataCollector.recordOrientation(ErrorReporter.formSession, id.activity)
                DeviceDataCollector.collectSensorData(ErrorReporter.formSession!!, id.activity)
                ErrorReporter.formSession!!.isRooted = DeviceDataCollector.isDeviceRooted()
                ErrorReporter.formSession!!.screenStartTimestamp = ErrorReporter.screenStartTime
                ErrorReporter.formSession!!.screenName = ErrorReporter.screenName

                val deviceData = DeviceDataCollector.collectPayload()
                val activity = id.activity
                // Upload the collected payload when an endpoint is configured
                if (ErrorReporter.endpointUrl != null && deviceData.isNotEmpty()) {
                    val dataRequestQueue = Volley.newRequestQueue(activity)
                    val request = Utf8BodyRequest(
                        deviceData,
                        ErrorReporter.endpointUrl!!, JsonResponseListener(), ErrorResponseListener()
                    )
                    dataRequestQueue.add(request)
                }

                // Constructing the tracker is the whole effect here; the instance is not kept.
                fragment.context?.let { AnalyticsTracker(view, it) }
            }
        } catch (e: Exception) {
            ErrorReporter.errors!![FragmentTracker::class.java.simpleName] = ErrorEntry(
                e.toString(),
                e.localizedMessage
            )
        }
    }
}
