package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * A question with three answers: confirm, dismiss and cancel, each worded by the caller and each
 * calling its own action. Closing the window by back press or an outside tap counts as dismissing.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    val dark = isDarkTheme()
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = if (dark) AppColors.dialogBackgroundDark else AppColors.White,
        titleContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
        textContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = {
            Row {
                TextButton(onClick = onCancel) { Text(cancelText) }
                TextButton(onClick = onDismiss) { Text(dismissText) }
            }
        }
    )
}

/** How a dialog that is given no dismiss action closes: CANCEL closes it from its second button. */
enum class DialogCloseType { CANCEL }

/**
 * A dialog with an icon over the title, that keeps its own visibility: the primary button calls
 * onPrimaryClick and closes it; with [DialogCloseType.CANCEL] the secondary button, back press and
 * an outside tap only close it. The message is announced as description.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    icon: Painter,
    description: String,
    closeType: DialogCloseType,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit
) {
    var visible by remember { mutableStateOf(true) }
    if (!visible) return
    val close = { if (closeType == DialogCloseType.CANCEL) visible = false }
    val dark = isDarkTheme()
    AlertDialog(
        onDismissRequest = close,
        containerColor = if (dark) AppColors.dialogBackgroundDark else AppColors.White,
        titleContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
        textContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
        icon = { Icon(icon, contentDescription = null) },
        title = { Text(title) },
        text = { Text(message, Modifier.semantics { contentDescription = description }) },
        confirmButton = {
            TextButton(onClick = { visible = false; onPrimaryClick() }) { Text(primaryButtonText) }
        },
        dismissButton = { TextButton(onClick = close) { Text(secondaryButtonText) } }
    )
}
