package app.telemetry

/**
 * Every property is a mutable var with a default, so a FormSession can be built empty and filled
 * in step by step; any field never set stays null, including the session lists, so readers must
 * treat null as "not collected" rather than an empty list. As a data class, equals, hashCode and
 * copy use all these fields, and copy shares the same ArrayList instances instead of duplicating
 * them, so adding to a copied session's list also changes the original's list.
 */
data class FormSession (
        /** form session unique id */
        var form_session_id: String ?= null,
        /** Submission type */
        var submission_type: String ?= null,
        /** Timestamp of the submission */
        var submission_timestamp: Long ?= null,
        /** Start Timestamp of the screen captured */
        var screen_start_timestamp: Long ?= null,
        /** Stop Timestamp of the screen captured  */
        var screen_stop_timestamp: Long ?= null,
        /** Total time in milliseconds the screen took */
        var ms_screen_total_time: Int ?= null,
        /** The name of the screen data is captured */
        var screen_name: String ?= null,
        /** true if the device is rooted, false if the device is not rooted */
        var is_rooted: Boolean ?= null,
        /** true if the device captured gyroscope data, false if the device did not capture gyroscope data */
        var is_gyroscope: Boolean ?= null,
        /** true if the device captured device motion data, false if the device did not capture device motion data */
        var is_device_motion: Boolean ?= null,
        /** true if the device captured magnetometer data, false if the device did not capture magnetometer data */
        var is_magnetometer: Boolean ?= null,
        /** true if the device captured accelerometer data, false if the device did not capture accelerometer data */
        var is_accelerometer: Boolean ?= null,

        /** Contains all touch coordinates */
        var touch_location_coordinates: ArrayList<TouchCoordinate> ?= null,
        /** Contains all LoginSessions */
        var login_sessions : ArrayList<LoginSession> ?= null,
        /** Contains all InputSessions */
        var input_sessions : ArrayList<InputSession> ?= null,
        /** Contains all SpinnerSessions */
        var spinner_sessions : ArrayList<SpinnerSession> ?= null,
        /** Contains all button sessions */
        var button_sessions: ArrayList<ButtonSession>?= null,
        /** Contains all textview sessions */
        var text_sessions: ArrayList<TextViewSession>?= null,
        /** Contains all imageview sessions */
        var image_sessions: ArrayList<ImageViewSession>?= null,
        /** Contains all compoundbutton sessions */
        var compound_button_sessions: ArrayList<CompoundButtonSession>?= null,
        /** Contains all progressbar sessions */
        var progressbar_sessions: ArrayList<ProgressbarSession>?= null,
        /** Contains all battery sessions */
        var battery_sessions: ArrayList<BatterySession>?= null,
        /** Contains all screenOrientation sessions */
        var screen_orientation_sessions: ArrayList<ScreenOrientationSession>?= null
)
