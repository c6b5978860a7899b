package com.welrovex.mobile.android.collection

import android.content.Context

/**
 * Always returns the same map, whatever context it is given.
 */
class FixedDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        return emptyMap()
    }

    override fun getName(): String {
        return "6f0a48"
    }
}
