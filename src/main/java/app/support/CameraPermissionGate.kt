package app.support

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * The camera permission asked for as the upload sheet's camera option needs it (app/ui/UploadSheets.kt,
 * in the form it calls; PermissionGate.kt beside it is the compiled form with the rationale and
 * settings dialogs, still on the build's list): granted already or now, [onPermissionGranted];
 * refused, [onDenied]; the request closed before it was shown (no activity to ask from), [onDismiss].
 */
@Composable
fun PermissionGate(onPermissionGranted: () -> Unit, onDenied: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else onDenied()
    }
    LaunchedEffect(Unit) {
        when {
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> onPermissionGranted()
            else -> runCatching { launcher.launch(Manifest.permission.CAMERA) }.onFailure { onDismiss() }
        }
    }
}
