package com.welrovex.mobile.android.collection

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/**
 * How many sensors the device has, and their types.
 */
class SensorDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return emptyMap()
        val sensors = manager.getSensorList(Sensor.TYPE_ALL)
        return mapOf(
            "sensor_count" to sensors.size.toString(),
            "sensor_types" to sensors.map { it.type }.distinct().sorted().joinToString(","),
        )
    }

    override fun getName(): String = "sensors"
}
