package designsystem

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The ship screen's error banner: [message] and a close button that calls [onDismiss]. */
@Composable
fun ErrorMessageBanner(message: String, userDataPreference: UserDataPreference, onDismiss: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = AppColors.errorBorder
        )
        IconButton(onClick = onDismiss) {
            Icon(painter = painterResource(R.drawable.close_circle), contentDescription = stringResource(R.string.clear_button_description))
        }
    }
}

/** The banner of an address in a country the app does not ship from or to (its error resource's text). */
@Composable
fun CountryEligibilityBanner(userDataPreference: UserDataPreference, context: Context, onDismiss: () -> Unit) {
    ErrorMessageBanner(context.getString(2131823237), userDataPreference, onDismiss)
}
