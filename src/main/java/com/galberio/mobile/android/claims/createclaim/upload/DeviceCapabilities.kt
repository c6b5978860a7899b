/*
 * Picks a concurrency level from 2 to 5 from the device's memory class, its processor count and
 * whether the active network is Wi-Fi. Each probe is wrapped in runCatching, so a failure falls
 * back to a low default.
 */
package com.galberio.mobile.android.claims.createclaim.upload

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object DeviceCapabilities {

    fun resolveConcurrency(context: Context): Int {
        val memoryClass = runCatching {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.memoryClass ?: 128
        }.getOrDefault(128)

        val processors = runCatching {
            Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
        }.getOrDefault(1)

        val onWifi = runCatching { isOnWifi(context) }.getOrDefault(false)

        // For example, memory class 256 with 8 processors on Wi-Fi gives 5, and memory class 192
        // with 4 processors gives 3. The fallback memory class of 128 always gives 2.
        val base = when {
            memoryClass >= 256 && processors >= 6 -> if (onWifi) 5 else 4
            memoryClass > 128 && processors > 2 -> 3
            else -> 2
        }

        return base.coerceIn(2, 5)
    }

    @Suppress("DEPRECATION")
    private fun isOnWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return runCatching {
            val net = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(net) ?: return false
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }.getOrDefault(false)
    }
}
