package com.welrovex.mobile.android.collection

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app itself: its package and version.
 */
class AppDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return mapOf(
            "package" to context.packageName,
            "app_version" to info.versionName,
            "app_version_code" to PackageInfoCompat.getLongVersionCode(info).toString(),
        )
    }

    override fun getName(): String = "app"
}
