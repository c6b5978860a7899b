package ship

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/** The ship tab of the home: its ship options, each handing its index to [onOptionSelected]; pull to refresh. */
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
        Column(Modifier.fillMaxWidth()) {
            listOf(2131823306, 2131823309, 2131823313).forEachIndexed { index, label ->
                TextButton(onClick = { onOptionSelected(index) }) { Text(stringResource(label)) }
            }
        }
    }
}
