package com.welrovex.mobile.android.collection

import android.content.Context

/**
 * The screen size in pixels and its density.
 */
class DisplayDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val metrics = context.resources.displayMetrics
        return mapOf(
            "screen_width" to metrics.widthPixels.toString(),
            "screen_height" to metrics.heightPixels.toString(),
            "screen_density" to metrics.densityDpi.toString(),
        )
    }

    override fun getName(): String = "display"
}
