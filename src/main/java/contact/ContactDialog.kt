package contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.DialogConfig
import app.ui.confirm.ConfirmDialog

/** The kind of contact a membership holds: an email address or a phone number. */
enum class ContactType { EMAIL, PHONE }

/**
 * Asks to confirm the change to one of the membership's contacts, with the texts of the remove
 * dialog of the contact's screen; [onConfirm] goes on with it, [onDismiss] closes the dialog.
 */
@Composable
fun ContactDialog(type: ContactType, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val message = stringResource(2131823668)
    ConfirmDialog(
        DialogConfig("", message, stringResource(2131822157), stringResource(2131821282), message, titleDescription = type.name),
        onConfirm,
        onDismiss,
        onDismiss
    )
}
