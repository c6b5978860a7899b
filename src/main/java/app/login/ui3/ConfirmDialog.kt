/*
 * Builds a confirmation dialog from string resources and shows it through
 * AppDialogs.ConfirmDialog, running onConfirm when the positive button is clicked; JvmName fixes
 * the Java-facing class name.
 */
@file:JvmName("ConfirmDialog")

package app.login.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.ui.AppDialogs

@Composable
fun showConfirmDialog(onConfirm: () -> Unit) {
    val confirmText = joinWithUnderscore(stringResource(R.string.page_confirm))
    val cancelText = joinWithUnderscore(stringResource(R.string.com_dismiss))
    // The title reads the same resource as the confirm button but does not pass through
    // joinWithUnderscore.
    val title = stringResource(R.string.page_confirm)
    val bodyTitle = appendSuffix(stringResource(R.string.pagelbl_i_confirm_this), stringResource(R.string.pagelbl_questionmark))
    // The confirm phrase is passed as a format argument, so the instruction text embeds it.
    val message = stringResource(R.string.pageinfo_confirm_instruction, stringResource(R.string.pagelbl_i_confirm_this))
    AppDialogs.ConfirmDialog(
        null,
        positiveButtonText = confirmText,
        negativeButtonText = cancelText,
        dialogTitle = title,
        bodyText = bodyTitle,
        bodySubtext = message,
        onPositiveButtonClick = { onConfirm() }
    )
}
