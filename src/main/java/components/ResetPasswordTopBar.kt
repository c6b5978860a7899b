package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galberio.mobile.android.R

/** The forgotten-password screen's top bar: its back icon returns to the login form. */
@Composable
fun ResetPasswordTopBar(navController: NavController, isPasswordResetFeatureFlagOn: Boolean) {
    TopBar(
        title = stringResource(if (isPasswordResetFeatureFlagOn) R.string.reset_pass else R.string.safe_secure),
        navigationIcon = painterResource(R.drawable.ic_back_icon),
        onNavigationClick = { navController.popBackStack() },
        navigationIconDescription = stringResource(R.string.back_to_login),
    )
}
