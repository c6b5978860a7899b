package com.welrovex.mobile.android.collection

import android.content.Context

/**
 * One named group of device details.
 */
interface DetailSource {
    fun getDetails(context: Context): Map<String, String?>

    fun getName(): String
}
