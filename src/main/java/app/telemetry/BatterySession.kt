/*
 * Carries one battery reading in mutable, nullable fields, so a record can start empty and be
 * filled in field by field. The unit of each measurement is given by its name suffix, such as
 * millivolts, microamps, milliseconds or degrees Celsius.
 */
package app.telemetry

data class BatterySession(
    var battery_session_id: String? = null,
    var battery_timestamp: Long? = null,
    var battery_health: String? = null,
    var battery_state: String? = null,
    var battery_source: String? = null,
    var battery_level: Float? = null,
    var battery_voltage_millivolts: Int? = null,
    var battery_temperature_degrees_celsius: Float? = null,
    var battery_technology: String? = null,
    var battery_capacity_milliamp_hour: Double? = null,
    var battery_charge_time_remaining_ms: Int? = null,
    var is_battery_saver_mode: Boolean? = null,
    var battery_scale: Int? = null,
    var battery_property_current_now_microamps: Int? = null,
    var battery_property_charge_counter_microamp_hour: Int? = null
)
