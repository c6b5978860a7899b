package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.rewards.RewardsViewModel
import app.ui.noop.RewardsScreenState
import app.ui.noop.RewardsScreenEvents
import app.premium.rewards.RewardsScreen

// ─────────────────────────────────────────────
// REWARDS
// ─────────────────────────────────────────────

@Composable
fun showClaimsFlow(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<RewardsViewModel>()

    val viewModelState = RewardsScreenState(
        viewModel.melteVexState,
        viewModel.uiState.value,
        viewModel.imsStartupApiState.value,
    )

    val viewModelEvents = RewardsScreenEvents(
        viewModel::onTrackRewardRedemption,
        viewModel::onTrackDCO
    )

    RewardsScreen(
        navController,
        viewModelState,
        viewModelEvents,
        showSnackBar
    )
}
