package app.support

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Camera permission flow helper.
 *
 * Checks camera permission status:
 * - Already granted → calls [onPermissionGranted]
 * - Should show rationale → sets [rationaleShown] to true
 * - Otherwise → launches system permission dialog
 */
class CameraPermissionCheck(
    private val context: Context,
    private val onPermissionGranted: () -> Unit,
    private val activity: Activity?,
    private val requestPermission: androidx.activity.result.ActivityResultLauncher<String>,
    private val rationaleShown: androidx.compose.runtime.MutableState<Boolean>
) {
    fun check() {
        // Branch order matters: a granted permission short-circuits before the rationale check,
        // and rationale is tested before prompting.
        when {
            // 1. Already granted
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED -> {
                onPermissionGranted()
            }

            // 2. Should show rationale (user previously denied)
            activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) -> {
                // Shows rationale UI instead of requesting, so no system dialog appears on this
                // path.
                CameraPermissionState.setRationaleShown(rationaleShown, true)
            }

            // 3. Launch system dialog
            else -> {
                requestPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
