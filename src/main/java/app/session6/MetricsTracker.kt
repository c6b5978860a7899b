/*
 * Keeps the current device and app metrics snapshot, built once at construction from DeviceInfo,
 * the battery and version providers and the configuration setting. The snapshot is only ever
 * replaced by data-class copies, so MetricsUpdateLoop and updateSize each swap in a whole new
 * value. Construction also starts a coroutine on scope that loads stored metrics into
 * cachedMetrics.
 */
package app.session6

import app.settings2.MetricsData
import app.settings2.MetricsSource
import app.support.ipc.ViewSize
import app.telemetry2.ServicePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import sessions.SessionPreferences
import text.SettingFormatter

class MetricsTracker(
    val metricsSource: MetricsSource,
    val prefs: SessionPreferences,
    val deviceInfo: DeviceInfo,
    val versionProvider: ServicePair,
    val scope: CoroutineScope,
) {
    val timeout = 5.seconds

    @Volatile
    var metrics: MetricsData = MetricsData(
        deviceOrientation = deviceInfo.context.resources.configuration.orientation,
        deviceBatteryLevel = versionProvider.second.currentLevel(),
        deviceManufacturer = deviceInfo.manufacturer,
        deviceModelIdentifier = deviceInfo.model,
        deviceIsRooted = deviceInfo.deviceCheck(deviceInfo.context),
        deviceOsVersion = deviceInfo.osVersion,
        appPackageName = deviceInfo.context.packageName,
        appVersion = versionProvider.first.currentVersion(),
        configurationSetting = SettingFormatter.format(deviceInfo.configuration.current().setting)
    )

    @Volatile
    var cachedMetrics: MetricsData? = null

    var job: Job? = null

    /**
     * cachedMetrics stays null until this load finishes, and the constructor does not wait for it.
     */
    init {
        scope.launch {
            cachedMetrics = metricsSource.load()
        }
    }


    /**
     * A null size stores -1 for both width and height.
     */
    fun updateSize(size: ViewSize?) {
        metrics = metrics.copy(
            deviceScreenWidth = size?.width ?: -1,
            deviceScreenHeight = size?.height ?: -1
        )
    }
}
