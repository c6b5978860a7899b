package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog
import com.galberio.mobile.android.R

/**
 * Asks whether to leave a form whose changes are not saved: "leave" runs [onConfirm], "cancel" (or
 * a tap outside) runs [onCancel]; either answer closes the dialog.
 */
@Composable
fun UnsavedChangesDialog(
    navController: NavController,
    showDialog: MutableState<Boolean>,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val params = AlertDialogExtraParams(
        title = stringResource(R.string.all_txt_unsavedDataTitle),
        desc = stringResource(R.string.all_txt_unsavedDataBody),
        positive = stringResource(R.string.button_text_leave),
        negative = stringResource(R.string.seekAuthorization_btn_cancel),
        windowText = stringResource(R.string.all_txt_unsavedDataBody),
    )
    DeclineDialog(
        params,
        {
            showDialog.value = false
            onConfirm()
        },
        {
            showDialog.value = false
            onCancel()
        },
        {
            showDialog.value = false
            onCancel()
        },
    )
}
