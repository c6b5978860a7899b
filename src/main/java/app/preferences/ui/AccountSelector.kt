package app.preferences.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/** The alert channel whose screen shows the account picker. */
enum class AlertChannel { PUSH, EMAIL, TEXT }

/**
 * The accounts (enrollments) whose alerts the [channel] screen edits, the chosen one marked; picking
 * another loads its preferences (setEnrollmentNo).
 */
@Composable
fun AccountSelector(location: PreferenceViewModel, accounts: List<GetEnrollmentsResponse>, channel: AlertChannel) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        for (account in accounts) {
            val chosen = account.enrollmentNumber == location.pinValueRef.value
            Text(
                (if (chosen) "\u2713 " else "") + account.enrollmentDescription.ifEmpty { account.enrollmentNumber },
                Modifier.fillMaxWidth().clickable { location.setEnrollmentNo(account.enrollmentNumber) }.padding(vertical = 8.dp)
            )
        }
    }
}

/** Shown while [show]; closing it answers [onClose] with whether it was confirmed. */
@Composable
fun AccountSelectorDialog(show: Boolean, onClose: (Boolean) -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = { onClose(false) },
            confirmButton = { TextButton({ onClose(true) }) { Text(stringResource(android.R.string.ok)) } }
        )
    }
}
