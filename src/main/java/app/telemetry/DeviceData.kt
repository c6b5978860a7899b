package app.telemetry

/**
 * This data class contains all devices specific telemetry data
 */
data class DeviceData(

        /** Current location data */

        /** Latitude */
        var latitude: Double?= null,
        /** Longitude */
        var longitude: Double?= null,
        /** Last Modified Time */
        var last_modified_time: Long?= null,
        /** City */
        var city: String?= null,
        /** Region */
        var region: String?= null,
        /** Country */
        var country: String?= null,
        /** Iso country code */
        var iso_country_code: String?= null,
        /** Postal code */
        var postal_code: Long?= null,
        /** Organization name */
        var org_name: String?= null,
        /** Street */
        var street: String?= null,
        /** elapsed time for geocoding */
        var geocoding_elapsed_time: Double?= null,
        /** Total time location collection took */
        var location_collector_elapsed_time: Double?= null,

        /** Device cookie data */

        /** Device cookie */
        var device_cookie: String?= null,
        /** elapsed time for device cookie */
        var device_cookie_elapsed_time: Double?= null,
        /** Old Device cookie */
        var old_device_cookie: String?= null,
        /** elapsed time for old device cookie */
        var old_device_cookie_elapsed_time: Double?= null,
        /** Total time fingerprint collection took */
        var fingerprint_collector_elapsed_time: Double?= null,

        /** Device level data */

        /** Type of the SDK */
        var sdk_type: String?= null,
        /** Version of the SDK */
        var sdk_version: String?= null,
        /** Model of the phone */
        var model: String?= null,
        /** elapsed time for model */
        var model_elapsed_time: Double?= null,
        /** Os of the phone */
        var os_version: String?= null,
        /** elapsed time for os version */
        var os_version_elapsed_time: Double?= null,
        /** Total memory of the phone */
        var total_memory: String?= null,
        /** elapsed time for total memory */
        var total_memory_elapsed_time: Double?= null,
        /** Language of the phone */
        var language: String?= null,
        /** elapsed time for phone language */
        var language_elapsed_time: Double?= null,
        /** Current timezone */
        var timezone_now: String?= null,
        /** elapsed time for current timezone */
        var timezone_now_elapsed_time: Double?= null,
        /** February timezone */
        var timezone_february: String?= null,
        /** elapsed time for February timezone */
        var timezone_february_elapsed_time: Double?= null,
        /** August timezone */
        var timezone_august: String?= null,
        /** elapsed time for August timezone */
        var timezone_august_elapsed_time: Double?= null,
        /** Screen availability */
        var screen_available: String?= null,
        /** elapsed time for screen availability */
        var screen_available_elapsed_time: Double?= null,
        /** Total time system data collector took */
        var system_collector_elapsed_time: Double?= null,
        /** Total time the client recorded */
        var total_client_time: Long?= null,
        /** Total elapsed time result */
        var total_client_time_elapsed_time: Double?= null,
        /** true if the app running is an instantApp, false or null if not */
        var is_instant_app: Boolean?= null

)
