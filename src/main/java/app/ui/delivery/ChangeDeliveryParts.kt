package app.ui.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The note of the change delivery options that a logged-out user sees: signing up opens them. */
@Composable
fun LoggedOutBanner() {
    Text(
        text = stringResource(id = R.string.signup_prompt_description),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(id = R.dimen.space_8))
    )
}

/**
 * The sign-up footer of the change delivery options: the prompt and the button that opens the
 * profile creation for [trackingNumber]. [isSignedUp] hides the button once [user] has a profile.
 */
@Composable
fun ChangeDeliveryFooterContent(
    trackingNumber: String?,
    navController: NavController,
    user: UserDataPreference,
    isSignedUp: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        Text(text = stringResource(id = R.string.action_sign_up_message), style = MaterialTheme.typography.bodyMedium)
        if (!isSignedUp) {
            Button(
                onClick = { navigateToCreateProfile(navController, trackingNumber.orEmpty()) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(id = R.string.action_sign_up_title))
            }
        }
    }
}

/** A round button of [color] showing [icon]. */
@Composable
fun CircleIconButton(color: Color, icon: Painter, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.background(color, CircleShape)) {
        Icon(painter = icon, contentDescription = stringResource(id = R.string.add_address_prompt_title))
    }
}
