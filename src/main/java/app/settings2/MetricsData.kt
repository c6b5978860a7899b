/*
 * Holds one snapshot of device, location, OS, app-version and session details as an immutable data
 * class, so copies with changed fields come from copy().
 */
package app.settings2

import app.session6.AppVersion

/**
 * Unset integer device fields default to -1, unset nullable ones to null, and the ID and network
 * strings to empty, so a bare MetricsData() carries only these defaults.
 */
data class MetricsData(
    val deviceScreenWidth: Int = -1,
    val deviceScreenHeight: Int = -1,
    val deviceOrientation: Int = -1,
    val deviceBatteryLevel: Int = -1,
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,
    val deviceManufacturer: String? = null,
    val deviceModelIdentifier: String? = null,
    val deviceIsRooted: Boolean = false,
    val osName: String = "Android",
    val osVersion: String? = null,
    val bundle: String? = null,
    val appVersion: AppVersion? = null,
    val instanceId: String = "",
    val sessionId: String = "",
    val networkType: String = "",
    val crashReportingOptIn: Boolean = false,
    val sessionActive: Boolean = false
)
