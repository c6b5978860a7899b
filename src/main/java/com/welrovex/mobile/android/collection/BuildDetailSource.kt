package com.welrovex.mobile.android.collection

import android.content.Context
import android.os.Build

/**
 * The device model and the operating system build.
 */
class BuildDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> = mapOf(
        "model" to Build.MODEL,
        "manufacturer" to Build.MANUFACTURER,
        "brand" to Build.BRAND,
        "device" to Build.DEVICE,
        "product" to Build.PRODUCT,
        "hardware" to Build.HARDWARE,
        "os_version" to Build.VERSION.RELEASE,
        "sdk_int" to Build.VERSION.SDK_INT.toString(),
        "build_fingerprint" to Build.FINGERPRINT,
    )

    override fun getName(): String = "build"
}
