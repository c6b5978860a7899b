package screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.settings.ConsentSettingViewModel
import app.settings.NotificationListState
import app.ui.lambdas.ConsentGate
import app.ui.lambdas.TermsLaunchEffects
import app.ui.lambdas.WelcomeScreen

/**
 * The start-up screen: the welcome animation while the start-up work is enqueued, then the screen
 * that the stored terms and consent choices lead to (navigateToNextScreen).
 */
@Composable
fun StartupScreen(navigator: NavHostController, appContext: Context) {
    val viewModel: NotificationListState = hiltViewModel()
    WelcomeScreen(viewModel, appContext, navigator)
}

/** The user agreement (terms) screen, on the start-up view model that accepts the terms. */
@Composable
fun UserAgreementScreen(navigator: NavHostController, appContext: Context) {
    val viewModel: NotificationListState = hiltViewModel()
    TermsLaunchEffects(navigator, appContext, viewModel)
}

/** The consent screen (privacy notice), on the consent view model that saves the choices. */
@Composable
fun ConsentScreen(navigator: NavHostController, appContext: Context) {
    val viewModel: ConsentSettingViewModel = hiltViewModel()
    ConsentGate(appContext, navigator, viewModel)
}
