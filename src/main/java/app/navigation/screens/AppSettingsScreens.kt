package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.settings3.AppSettingsScreen
import app.userlogin.flow.LoginViewModel
import biometric.BiometricSettingsViewModel

// ─────────────────────────────────────────────
// APP SETTINGS
// ─────────────────────────────────────────────

/** The app settings screen, with the biometric setting's view model and the login view model. */
@Composable
fun appSettingsScreen(navController: NavHostController) {
    AppSettingsScreen(navController, hiltViewModel<BiometricSettingsViewModel>(), hiltViewModel<LoginViewModel>())
}
