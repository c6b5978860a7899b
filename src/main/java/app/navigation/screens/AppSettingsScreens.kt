package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.session3.AuthSessionViewModel
import app.auth.ui.showScreen as TokenScreen
import app.settings3.AppSettingsScreen
import app.userlogin.flow.LoginViewModel
import biometric.BiometricSettingsViewModel

// ─────────────────────────────────────────────
// APP SETTINGS, DEBUG VIEW
// ─────────────────────────────────────────────

/** The app settings screen, with the biometric setting's view model and the login view model. */
@Composable
fun appSettingsScreen(navController: NavHostController) {
    AppSettingsScreen(navController, hiltViewModel<BiometricSettingsViewModel>(), hiltViewModel<LoginViewModel>())
}

@Composable
fun migrationTokenScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<AuthSessionViewModel>()
    TokenScreen(viewModel, navController, showSnackBar)
}
