package com.welrovex.mobile.android.collection

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Whether the device has Bluetooth, and whether it is on.
 */
class BluetoothDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            ?: return mapOf("bluetooth_supported" to "false")
        return mapOf("bluetooth_supported" to "true", "bluetooth_enabled" to adapter.isEnabled.toString())
    }

    override fun getName(): String = "bluetooth"
}
