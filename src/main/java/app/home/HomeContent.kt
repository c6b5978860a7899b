package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.globalization.GlobalizationEvent
import app.settings4.FeatureViewModel
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.launch

/** One package of the home lists: its number, its name for the user, its status and its date. */
private class HomePackage(val trackingNumber: String, val nickname: String, val status: String, val date: String)

/**
 * The home screen: the What's New banner while its version is new to the user, the tutorial link,
 * and the user's packages in two tabs, "To me" (on their way, then delivered) and "From me". The
 * lists load when the screen opens and again on a pull to refresh; a package can be removed from
 * the user's track history, which takes it off the lists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeContent(
    navController: NavController,
    homeViewModel: HomeViewModel,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    currentBackStackEntry: NavBackStackEntry,
    featureViewModel: FeatureViewModel,
    deepLinkParams: DefaultEnvironment,
    environment: DefaultVAEnvironment,
    scanTipScreenContent: Boolean,
    globalizationEvents: GlobalizationEvent,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { homeViewModel.loadHome() }
    val state = homeViewModel.homeState.value
    val isRefreshing by homeViewModel.isRefreshing.collectAsState()
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    val banner = remember { homeViewModel.getWhatsNewBanner(context) }

    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab) {
            listOf(R.string.to_me, R.string.fromMe).forEachIndexed { index, title ->
                Tab(selected = selectedTab == index, onClick = { selectedTab = index }, text = { Text(stringResource(title)) })
            }
        }
        val packages = if (selectedTab == 0) {
            state.toMeList.flatten().flatMap { group -> group.shipments }.map {
                HomePackage(it.trackingNumber, it.nickname, it.currentStatusDescription, it.displayDateValue)
            } + state.deliveredListKnown.flatMap { group -> group.shipments }.map {
                HomePackage(it.trackingNumber, it.nickName, it.currentStatusDescription, it.displayDateValue)
            }
        } else {
            state.fromMeList.map {
                HomePackage(it.trackingNumber, it.shipToAddress?.name.orEmpty(), it.currentStatusDescription, it.dateValue)
            }
        }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { scope.launch { homeViewModel.refreshHome() } },
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                if (banner != null && banner.showBanner && banner.features.isNotEmpty() &&
                    banner.version != homeViewModel.lastSeenWhatsNewVersion.value
                ) {
                    Column(modifier = Modifier.padding(dimensionResource(R.dimen.view_home_gap))) {
                        WhatsNewBannerCard(banner.features.first()) {
                            homeViewModel.onWhatsNewBannerViewed(banner.version)
                            navController.navigate(Destination.WhatsNewDetailScreen(banner))
                        }
                    }
                }
                Text(
                    text = stringResource(R.string.home_tutorial_link),
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .clickable(onClick = NavigateToTutorial("0", {}, navController, true, SourceScreenName.TRACK_TAB))
                        .padding(dimensionResource(R.dimen.margin_small)),
                )
                if (state.error) {
                    Text(stringResource(R.string.common_message_error_message_shower), Modifier.padding(dimensionResource(R.dimen.margin_small)))
                }
                packages.forEach { item ->
                    HomePackageRow(item) {
                        scope.launch {
                            if (homeViewModel.removeFromList(item.trackingNumber)) {
                                showSnackbar(context.getString(R.string.remove_from_list_show_snack_bar), SnackbarDuration.Short, "success")
                            } else {
                                showSnackbar(context.getString(R.string.common_message_error_message_shower), SnackbarDuration.Short, "")
                            }
                        }
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun HomePackageRow(item: HomePackage, onRemove: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.margin_small)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(item.nickname.ifEmpty { item.trackingNumber }, style = MaterialTheme.typography.titleSmall)
            if (item.nickname.isNotEmpty()) Text(item.trackingNumber, style = MaterialTheme.typography.bodySmall)
            Row {
                Text(item.status, style = MaterialTheme.typography.bodySmall)
                Text(item.date, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(start = dimensionResource(R.dimen.view_home_gap)))
            }
        }
        TextButton(onClick = onRemove) { Text(stringResource(R.string.home_remove_from_list)) }
    }
}
