package dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.galberio.mobile.android.R

/** Asks again for the device's location after it was refused: [onConfirm] tries again, [onDismiss] leaves it. */
@Composable
fun LocationPermissionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.allow_location_access)) },
        text = { Text(stringResource(R.string.allow_location_access_from_app_settings)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.okay)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_closed)) } },
    )
}

/** A spinner of [size]: running while [progress] is 0, else showing that share done. */
@Composable
fun ProgressLoader(size: Dp, progress: Float) {
    if (progress > 0f) {
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(size))
    } else {
        CircularProgressIndicator(modifier = Modifier.size(size))
    }
}
