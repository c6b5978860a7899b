/*
 * Builds confirmation dialogs in Compose: one picks its message from the dialog type and passes
 * fixed yes/no labels and test tags to a decline dialog, and the other forwards a dialog config to
 * the shared dialog set. The JvmName fixes the Java-visible class name of these top-level
 * functions.
 */
@file:JvmName("ConfirmDialogKt")

package app.ui.confirm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.appendSuffix
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog
import app.ui.DialogConfig
import com.galberio.mobile.android.R

@Composable
fun showConfirmDialog(type: AppDialogs, onConfirm: () -> Unit, onDecline: () -> Unit) {

    // Test tags are built by joining resource strings with appendSuffix; one shared tag covers the
    // window and one postfix covers the buttons.
    val commonTag = stringResource(R.string.dialog_window).appendSuffix(stringResource(R.string.confirmdialog_window))
    val buttonTagPostfix = stringResource(R.string.button).appendSuffix(stringResource(R.string.confirmdialog_window))
    val desc = stringResource(R.string.header).appendSuffix(stringResource(R.string.confirmdialog_header))

    val descText = when (type) {
        AppDialogs.DATA_CHANGE -> stringResource(R.string.compose_str_data_change_conf)
        AppDialogs.ADMIN_CHANGE -> stringResource(R.string.compose_str_admin_change_conf)
        AppDialogs.PROFILE_CHANGE_AND_SETTINGS -> stringResource(R.string.compose_str_profile_settings_conf)
        // SHIPPING passes an empty message, and the title is empty for every type.
        AppDialogs.SHIPPING -> ""
    }

    // Back press is routed to onDecline, so leaving the dialog counts as a no.
    DeclineDialog(
        alertDialogExtraParams = AlertDialogExtraParams(
            title = "",
            desc = descText,
            positive = stringResource(R.string.compose_str_btn_yes),
            negative = stringResource(R.string.compose_str_btn_no),
            testTagWindow = descText,
            testTagTitle = desc,
            testTagPositive = desc,
            commonTag = commonTag,
            buttonTagPostfix = buttonTagPostfix
        ),
        onConfirm = { onConfirm() },
        onDecline = { onDecline() },
        onBackPress = { onDecline() })
}

/** The yes/no dialog of a [DialogConfig]: confirm, decline, and closing the window. */
@Composable
fun ConfirmDialog(config: DialogConfig, onConfirm: () -> Unit, onDecline: () -> Unit, onDismiss: () -> Unit) =
    app.ui.AppDialogs.ConfirmDialog(config, onConfirm, onDecline, onDismiss)
