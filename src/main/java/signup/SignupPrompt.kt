package signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galberio.mobile.android.R

/**
 * The sheet's ask to sign up ([titleText], [messageText]) before a delivery can be changed: sign up
 * runs [onSignUpButtonClick], not now [onNotNowButtonClick].
 */
@Composable
fun SignupPrompt(
    onSignUpButtonClick: () -> Unit,
    onNotNowButtonClick: () -> Unit,
    titleText: String,
    messageText: String,
    contentDescription: String,
) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(2131165318)).semantics { this.contentDescription = contentDescription }) {
        Text(titleText, style = MaterialTheme.typography.titleMedium)
        Text(messageText, Modifier.padding(vertical = dimensionResource(2131165318)), style = MaterialTheme.typography.bodyMedium)
        Row {
            Button(onClick = onSignUpButtonClick) { Text(stringResource(R.string.sign_up_text)) }
            TextButton(onClick = onNotNowButtonClick) { Text(stringResource(R.string.not_now)) }
        }
    }
}
