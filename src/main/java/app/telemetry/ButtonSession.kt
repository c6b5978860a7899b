/*
 * Records one button tap: both timestamps default to 0, is_long_pressed to false, and every other
 * field to null.
 */
package app.telemetry

data class ButtonSession(
    var button_session_id: String? = null,
    var button_tap_begin_timestamp: Long = 0L,
    var button_tap_end_timestamp: Long = 0L,
    var button_title: String? = null,
    var element_id: String? = null,
    var is_long_pressed: Boolean? = false,
    var x_coordinate: Double? = null,
    var y_coordinate: Double? = null,
    var height: Int? = null,
    var width: Int? = null
)
