package com.welrovex.mobile.android.location

import android.content.Context
import com.welrovex.mobile.android.collection.DataStoreManager
import java.util.TimeZone

/**
 * The locale of the app's configuration and the time zone, read afresh on each collection.
 */
class ContextDetailSource(private val appContext: Context) : DataStoreManager {
    override fun getDetails(context: Context): Map<String, String?> = mapOf(
        "locale" to appContext.resources.configuration.locales[0].toLanguageTag(),
        "time_zone" to TimeZone.getDefault().id,
    )

    override fun getName(): String = "context"
}
