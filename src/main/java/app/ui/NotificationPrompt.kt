package app.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.dialog.DialogContent

/** The prompt that asks for notifications, shown while [showDialog]. */
@Composable
fun NotificationPromptDialog(showDialog: Boolean, content: DialogContent) {
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = content.onDismiss,
        title = { Text(content.title) },
        text = { Text(content.message) },
        confirmButton = { TextButton(onClick = content.onConfirm) { Text(content.confirmText) } },
        dismissButton = { TextButton(onClick = content.onSecondary) { Text(content.secondaryText) } },
    )
}

/** Asks the system for the notification permission once; [onResult] gets the answer, [onRequested] runs once asked. */
@Composable
fun RequestNotificationPermission(onResult: (Boolean) -> Unit, onRequested: () -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    LaunchedEffect(Unit) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        onRequested()
    }
}
