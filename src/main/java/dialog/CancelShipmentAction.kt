package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** Asks before a shipment is canceled ([isMultiPackage]: all its packages are); [onConfirm] cancels it. */
@Composable
fun CancelShipmentAction(onConfirm: () -> Unit, onDismiss: () -> Unit, isMultiPackage: Boolean) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.cancel_shipment)) },
        text = if (isMultiPackage) { { Text(stringResource(R.string.cancel_confirm_question)) } } else null,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) } },
    )
}
