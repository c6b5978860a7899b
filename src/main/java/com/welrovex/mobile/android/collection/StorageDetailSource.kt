package com.welrovex.mobile.android.collection

import android.content.Context
import android.os.Environment
import android.os.StatFs

/**
 * The size and free space of the data partition, in bytes.
 */
class StorageDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val stat = StatFs(Environment.getDataDirectory().path)
        return mapOf(
            "storage_total" to stat.totalBytes.toString(),
            "storage_free" to stat.availableBytes.toString(),
        )
    }

    override fun getName(): String = "storage"
}
