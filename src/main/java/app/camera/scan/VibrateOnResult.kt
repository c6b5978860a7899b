/*
 * Wraps a found-value callback so each call first buzzes the device for 200 ms at default
 * amplitude, then passes the value on unchanged.
 */
package app.camera.scan

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibrateOnResult(
    private val context: Context,
    private val onTrackingNumberFound: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(data: String) {
        // API 31 and later get the vibrator from VibratorManager; older versions use the
        // deprecated vibrator service.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                200,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )

        onTrackingNumberFound(data)
    }
}
