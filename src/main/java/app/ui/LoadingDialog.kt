package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * A full-screen progress dialog shown while a request runs. Back and outside taps do not close
 * it; the caller removes it when the request ends. The callback names are those the callers
 * use; each is called if the platform asks to dismiss the dialog.
 */
@Composable
fun LoadingDialog(
    onDismiss: () -> Any? = {},
    onDismissRequest: () -> Any? = {},
    setShowDialog: () -> Any? = {},
    onClick: () -> Any? = {},
    message: () -> Any? = {},
    closeSnackBarAction: () -> Any? = {},
    onRetry: () -> Any? = {},
    onCancel: () -> Any? = {},
    onClose: () -> Any? = {}
) {
    Dialog(
        onDismissRequest = {
            onDismiss()
            onDismissRequest()
            setShowDialog()
            onClick()
            message()
            closeSnackBarAction()
            onRetry()
            onCancel()
            onClose()
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        val dark = isDarkTheme()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background((if (dark) AppColors.DarkBackground else AppColors.White).copy(alpha = 0.8f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = if (dark) AppColors.AccentDark else AppColors.Accent)
        }
    }
}

/** [LoadingDialog] in its compiled form, for callers that pass their composer by hand. */
fun LoadingDialog(onDismiss: () -> Any?, composer: Composer, changed: Int) =
    LoadingDialogCompiled.show(onDismiss, composer, changed)

/** [LoadingDialog] under the name the return-to-sender confirmation calls it, while its request runs. */
@Composable
fun ProgressIndicatorSection(onDismissRequest: () -> Any? = {}) = LoadingDialog(onDismissRequest = onDismissRequest)
