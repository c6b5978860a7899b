package app.navigation.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.home.SupportScreen
import app.home.MainNavigationScaffold
import app.account3.HomeViewModel
import app.settings4.FeatureViewModel
import app.login.ui3.PrivacyAndLegalScreen

// ─────────────────────────────────────────────
// PRIVACY, APP INTEGRITY, FORCE UPDATE
// ─────────────────────────────────────────────

@Composable
fun showHomeScreen(navController: NavController) {
    val homeViewModel = hiltViewModel<HomeViewModel>()
    SupportScreen(navController, homeViewModel)
}

@Composable
fun showCardScreen(
    context: Context?,
    navController: NavController
) {
    val viewModel = hiltViewModel<HomeViewModel>()
    val premiumUpgradeViewModel = hiltViewModel<FeatureViewModel>()
    PrivacyAndLegalScreen(
        viewModel,
        premiumUpgradeViewModel,
        context ?: LocalContext.current,
        navController as NavHostController
    )
}

@Composable
fun navigationHost(navController: NavController) {
    MainNavigationScaffold(navController = navController as NavHostController)
}
