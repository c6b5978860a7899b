package com.welrovex.mobile.android.collection

import android.content.Context
import android.os.Build

/**
 * Whether the build looks like an emulator's: a generic fingerprint, an SDK model or the
 * emulators' virtual hardware.
 */
class EmulatorDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
        return mapOf("emulator" to emulator.toString())
    }

    override fun getName(): String = "emulator"
}
