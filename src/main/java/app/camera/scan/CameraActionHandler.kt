/*
 * Wraps one of several click actions as a no-argument function, choosing the behavior by action
 * code and casting the stored value to the type that code needs. Code 0 toggles the torch, 1 sets
 * a snackbar flag to false, 2 closes with a false result, and any other code pops the navigation
 * back stack.
 */
package app.camera.scan

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

class CameraActionHandler(
    private val value: Any,
    private val action: Int
) : () -> Unit {

    @OptIn(ExperimentalPermissionsApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A value whose type doesn't match its action code fails its cast with a
        // ClassCastException when invoked.
        when (action) {
            0 -> {
                // Toggle the torch only when the camera is bound and has a flash unit
                val permissionState = value as MultiplePermissionsState
                if (permissionState.allPermissionsGranted && camera?.cameraInfo?.hasFlashUnit() == true) {
                    isFlashing = !isFlashing
                    camera?.cameraControl?.enableTorch(isFlashing)
                }

                Unit
            }

            1 -> {
                val snackbarIsVisible: MutableState<Boolean> = value as MutableState<Boolean>
                snackbarIsVisible.value = false

                Unit
            }

            2 -> {
                val closeWithResult = value as (Boolean) -> Unit
                closeWithResult(false)

                Unit
            }

            else -> {
                val navController = value as NavController
                navController.popBackStack()
            }
        }
    }
}
