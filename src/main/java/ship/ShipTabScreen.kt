package ship

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.ship.ui.ShipOptions
import kotlinx.coroutines.CoroutineScope

/**
 * The ship tab of the home: the ship options (ShipOptions), plain text as the first commit draws them, which say
 * nothing of what a choice does, so none hands one to [onOptionSelected]; pull to refresh. ShipNavigation's bar
 * (ShipFooter) is not drawn here: its back pops the back stack, which from the home would empty the app's graph.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShipTabScreen(
    navController: NavController,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    onOptionSelected: (Int) -> Unit,
    onRefresh: () -> Unit,
) {
    val refreshing = homeViewModel.isRefreshing.collectAsState()
    PullToRefreshBox(isRefreshing = refreshing.value, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { ShipOptions() }
    }
}
