package com.welrovex.mobile.android.collection

import android.content.Context

/**
 * How the app was installed: the installing store and the install and update times.
 */
class PackageDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val manager = context.packageManager
        val info = manager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return mapOf(
            "installer" to manager.getInstallerPackageName(context.packageName),
            "first_install_time" to info.firstInstallTime.toString(),
            "last_update_time" to info.lastUpdateTime.toString(),
        )
    }

    override fun getName(): String = "package"
}
