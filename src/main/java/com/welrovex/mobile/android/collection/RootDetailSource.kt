package com.welrovex.mobile.android.collection

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Whether the device looks rooted: a su binary on a usual path, or a build signed with test keys.
 */
class RootDetailSource : DetailSource {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su")

    override fun getDetails(context: Context): Map<String, String?> {
        val found = suPaths.filter { File(it).exists() }
        val testKeys = Build.TAGS?.contains("test-keys") == true
        return mapOf(
            "rooted" to (found.isNotEmpty() || testKeys).toString(),
            "root_paths" to found.joinToString(";"),
        )
    }

    override fun getName(): String = "root"
}
