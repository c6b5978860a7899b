/*
 * Requests subscription alerts from the home view model once each time this composable enters
 * composition, since its key never changes.
 */
package app.home.launchpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.account3.HomeViewModel
import kotlinx.coroutines.Dispatchers

@Composable
fun LaunchPadRefreshEffect(
    homeViewModel: HomeViewModel
) {
    LaunchedEffect(key1 = Dispatchers.IO, block = {
        homeViewModel.getSubscriptionAlerts()
    })
}
