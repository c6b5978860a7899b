package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.R
import app.ui.AppTopBar

/**
 * The consent settings' top bar: its title, and a back arrow that pops the screen, except in the
 * start-up's consent step (consent mode), which the user leaves through the action button.
 */
@Composable
fun ConsentSettingsTopBar(navController: NavController, isConsentMode: Boolean) {
    AppTopBar(
        title = stringResource(R.string.consent_management),
        icon = if (isConsentMode) null else painterResource(R.drawable.arrow_back),
        navigationContentDescription = stringResource(R.string.back),
        onNavigationPressed = { navController.popBackStack() }
    )
}
