package com.welrovex.mobile.android.details

import android.content.Context
import com.welrovex.mobile.android.collection.DetailSource

/**
 * Runtime properties: the processor architecture, the virtual machine, the processors and the
 * memory the app may use.
 */
class RP : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val runtime = Runtime.getRuntime()
        return mapOf(
            "os_arch" to System.getProperty("os.arch"),
            "vm_version" to System.getProperty("java.vm.version"),
            "processors" to runtime.availableProcessors().toString(),
            "max_memory" to runtime.maxMemory().toString(),
        )
    }

    override fun getName(): String = "runtime"
}
