package enrollment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** The membership enrollment offer of the home (US locales): its message, enroll and not now. */
@Composable
fun EnrollmentSheet(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit, showDismiss: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Text(message, style = MaterialTheme.typography.bodyLarge)
        Button(onClick = onConfirm) { Text(stringResource(R.string.okay)) }
        if (showDismiss) TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_closed)) }
    }
}

/** The enrollment offer outside the US; [showConfirm] / [showDismiss] say which buttons it has. */
@Composable
fun InternationalEnrollmentSheet(
    message: String, onConfirm: () -> Unit, onDismiss: () -> Unit, showConfirm: Boolean, showDismiss: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        Text(message, style = MaterialTheme.typography.bodyLarge)
        if (showConfirm) Button(onClick = onConfirm) { Text(stringResource(R.string.okay)) }
        if (showDismiss) TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_closed)) }
    }
}
