package com.welrovex.mobile.android.collection

import android.content.Context
import collections.MapConstants

/**
 * Always returns the same map, whatever context it is given.
 */
class FixedDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        return MapConstants.DEFAULT
    }

    override fun getName(): String {
        return "6f0a48"
    }
}
