package tracking.lifecycle

import android.app.Activity

/**
 * Holds the activity used for requests and sensors, and the callbacks instance that pause
 * unregisters.
 */
class TrackerHost {
    /**
     * Must be assigned before any fragment resumes or pauses, or access throws.
     */
    lateinit var activity: Activity
    var fragmentTracker: FragmentTracker? = null
}
