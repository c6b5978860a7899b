package app.popup

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * The address form's popup when the address belongs to a membership of another account: log out
 * (to sign in to that account), stay on the form, or go back. [userData] is the signed-in user the
 * popup speaks to.
 */
@Composable
fun AccountExistsPopup(onLogout: () -> Unit, onDismiss: () -> Unit, onBack: () -> Unit, userData: UserDataPreference) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.error_dialog_dynamic_title)) },
        text = { Text(stringResource(R.string.error_dialog_dynamic_message)) },
        confirmButton = { TextButton(onClick = onLogout) { Text(stringResource(R.string.str_logout)) } },
        dismissButton = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } },
    )
}
