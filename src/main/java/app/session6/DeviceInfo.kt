/*
 * Gathers the configuration source, context, build manufacturer, model and OS release, plus a root
 * check that MetricsTracker reads when it builds metrics.
 */
package app.session6

import android.content.Context
import android.os.Build
import config.ConfigurationSource

class DeviceInfo(
    val configuration: ConfigurationSource,
    applicationContext: Context,
) {
    val context: Context = applicationContext
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val deviceCheck: (Context) -> Boolean = ContextResolver()

    val osVersion: String = Build.VERSION.RELEASE

}
