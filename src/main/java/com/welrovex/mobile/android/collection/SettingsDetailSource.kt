package com.welrovex.mobile.android.collection

import android.content.Context
import android.provider.Settings

/**
 * The system settings that tell a debugging or tampered device: USB debugging, developer options
 * and automatic time.
 */
class SettingsDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val resolver = context.contentResolver
        return mapOf(
            "adb_enabled" to Settings.Global.getString(resolver, Settings.Global.ADB_ENABLED),
            "development_settings" to Settings.Global.getString(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED),
            "auto_time" to Settings.Global.getString(resolver, Settings.Global.AUTO_TIME),
        )
    }

    override fun getName(): String = "settings"
}
