package com.zalviria.sdk.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells the listener the new orientation (Configuration.ORIENTATION_*) each time the device is
 * turned, from start() until unregister().
 */
class OrientationBroadcastReceiver(
    private val context: Context,
    private val onOrientationChanged: (Int) -> Unit
) : BroadcastReceiver() {
    private var orientation = context.resources.configuration.orientation

    fun start() {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
    }

    fun unregister() {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val newOrientation = context.resources.configuration.orientation
        if (newOrientation != orientation) {
            orientation = newOrientation
            onOrientationChanged(newOrientation)
        }
    }
}
