package tracking.lifecycle

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Records whether each motion sensor has reported a non-zero reading.
 */
class SensorTracker : SensorEventListener {
    var sensorManager: SensorManager? = null
    var active: Boolean = false
    var gyroscopeActive = false
    var accelerometerActive = false
    var magnetometerActive = false

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // A reading counts as active when any of the three axes is non-zero; an all-zero
                // event sets the flag back to false.
                active =
                    (event.values[0] != 0f || event.values[1] != 0f || event.values[2] != 0f)
                accelerometerActive = active
            }

            Sensor.TYPE_GYROSCOPE -> {
                active =
                    (event.values[0] != 0f || event.values[1] != 0f || event.values[2] != 0f)
                gyroscopeActive = active
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                active =
                    (event.values[0] != 0f || event.values[1] != 0f || event.values[2] != 0f)
                magnetometerActive = active
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        /**
         * Shared instance slot; this class never sets it itself.
         */
        var instance: SensorTracker? = null
    }
}
