package com.welrovex.mobile.android.location

import android.app.ActivityManager
import android.content.Context
import com.welrovex.mobile.android.collection.DataStoreManager

/**
 * Whether the app runs in the foreground, as the process importance tells it, read on the
 * background runner.
 */
class BackgroundDetailSource(private val backgroundTaskRunner: BackgroundTaskRunner) : DataStoreManager {
    @Volatile
    private var details: Map<String, String?> = emptyMap()

    override fun getDetails(context: Context): Map<String, String?> {
        backgroundTaskRunner.run {
            val state = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(state)
            details = mapOf(
                "app_foreground" to (state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND).toString()
            )
        }
        return details
    }

    override fun getName(): String = "background"
}
