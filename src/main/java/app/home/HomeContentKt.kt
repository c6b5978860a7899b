/*
 * Renders the From Me tab of the home screen with Jetpack Compose. A pull-to-refresh container
 * holds either an error path or the tab's list, with a multi-select bar pinned to the bottom.
 * State is read from HomeViewModel's flows and its homeState. Refresh requests go back through
 * refreshFromMe, either from a pull gesture or on resume after a pickup click. Snackbars go out
 * through the caller's showSnackBar callback, both for errors and for the view model's loading
 * message. When nothing is listed, no filter is active and nothing is loading, an empty-state card
 * replaces the list.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.FromMeData
import com.galberio.mobile.android.tracking.home.model.FromMeTab
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.account3.HomeViewModel
import app.account3.SnackbarShowHandler
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsTracker
import app.support.OnResumeEffect
import app.support.SnackbarController
import app.support.buildTestTag
import app.support.dpToSp
import theme.isDarkTheme
import app.ui.theme2.AppColors
import label.ui.DorroLioUiState

/**
 * Hosts the tab and owns two local flags. refreshing is handed to the list as its more-option-menu
 * flag. pickupMultiItemClick can be set by the list so that the next resume triggers exactly one
 * refresh. The screen-view event is keyed on Unit, so it fires once each time this enters
 * composition, not on every recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FromMeScreen(
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, retryLabel: String) -> Unit,
) {
    val context = LocalContext.current
    val homeState = homeViewModel.homeState.value
    // isRefreshing only drives the indicator's spinning. isFromMeLoading, on the next line, blocks
    // new pulls and hides the indicator, so a pull made during a load does nothing visible.
    val isRefreshing by homeViewModel.isFromMeRefreshing.asStateFlow().collectAsState()
    val isFromMeLoading by homeViewModel.isFromMeLoading.collectAsState()
    val refreshing = remember { mutableStateOf(false) }
    val pickupMultiItemClick = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    LaunchedEffect(key1 = Unit) {
        trackFromMeScreenView(homeViewModel)
    }
    // A pending pickup click is consumed on resume. The flag is cleared before refreshing, so a
    // later resume without a new click does not refresh again.
    OnResumeEffect(null) {
        if (pickupMultiItemClick.value) {
            pickupMultiItemClick.value = false
            homeViewModel.refreshFromMe()
        }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            if (!isFromMeLoading) {
                // Runs in the caller's scope rather than a composition scope, so the refresh keeps
                // going even if this composable leaves composition, unless the caller cancels that
                // scope.
                coroutineScope.launch { homeViewModel.refreshFromMe() }
            }
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            if (!isFromMeLoading) {
                PullToRefreshDefaults.Indicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    isRefreshing = isRefreshing,
                    state = pullToRefreshState
                )
            }
        }
    ) {
        Box(
            modifier = coil3.compose.k_2.c(Modifier)
                .fillMaxSize()
                .background(if (isDarkTheme()) AppColors.BackgroundDark else AppColors.BackgroundLight)
                .clipToBounds()
        ) {
            // The error flag takes precedence: while it is set, neither the list nor the empty
            // card is composed.
            if (homeState.error) {
                ShowFromMeError(homeState, context, showSnackBar)
            } else {
                FromMeListContent(
                    homeState,
                    navController,
                    refreshing,
                    homeViewModel,
                    showSnackBar,
                    pickupMultiItemClick
                )
            }
        }
    }
    // Sits outside PullToRefreshBox, so the loading message can reach the snackbar in both the
    // error branch and the list branch.
    SnackBarHost(showSnackBar, homeViewModel.loadingMessage.value.data)
}
/**
 * Builds screen-view parameters from the current value of the view model's user data. It sends
 * them under the same name used as the screen title, and the two trailing nulls are passed through
 * unchanged.
 */
private fun trackFromMeScreenView(viewModel: HomeViewModel) {
    val userData = viewModel.userDataCopy.value
    val params = AnalyticsMapper.buildScreenViewParams(
        userData,
        "TrackList/FromMeTab",
        "From Me Tab: Screen",
        "TrackList",
        null,
        null
    )

    AnalyticsTracker.trackEvent("From Me Tab: Screen", params)

}
/**
 * Draws nothing itself. The snackbar is launched only when errorCode is non-null. Because the
 * effect is keyed on the code, recomposing with the same code shows nothing new, while a different
 * code shows the snackbar again.
 */
@Composable
fun ShowFromMeError(
    state: HomeState,
    context: Context,
    showSnackBar: (message: String, duration: SnackbarDuration, retryLabel: String) -> Unit,
) {
    state.errorCode?.let { errorCode ->
        LaunchedEffect(errorCode) {
            val message = context.getString(R.string.error_default)
            // The retry label is the error code itself, or empty if it has become null by the time
            // the effect runs.
            showSnackBar(
                message,
                SnackbarDuration.Long,
                state.errorCode.orEmpty()
            )
        }
    }
}
/**
 * Picks between the empty-state card and the lazy list, then overlays the multi-select bar.
 */
@Composable
fun FromMeListContent(
    state: HomeState,
    navController: NavController,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    showSnackBar: (message: String, duration: SnackbarDuration, retryLabel: String) -> Unit,
    isPickupClicked: MutableState<Boolean>,
) {
    val viewOptions by homeViewModel.fromMeViewOptionsFlow.collectAsState()
    val multiSelectOptions by homeViewModel.fromMeMultiSelectOptions.collectAsState()
    // first throws NoSuchElementException if no view option's button is a filter, so viewOptions
    // must always contain a filter entry.
    val isEnabledFilters = viewOptions.first { it.button.isFilter }.isActive
    val itemList: List<FromMeData> = state.fromMeList
    val tabs: List<FromMeTab> = state.fromMeTabGroups
    // Despite its name, this is the loading flag, not the pull-refresh flag. It is what the list
    // and the multi-select bar receive.
    val isRefreshing by homeViewModel.isFromMeLoading.collectAsState()
    val fromMeTabState by homeViewModel.fromMeTabState.collectAsState()
    val selectedFromMeState by homeViewModel.selectedFromMeState.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        // Example: an empty list with the filter off and not loading shows the card. The same
        // empty list with the filter active goes to the LazyColumn instead, so an empty filtered
        // result is never shown as the card.
        if (itemList.isEmpty() && !isEnabledFilters && !state.loading) FromMeClearButton(homeViewModel)
        else {
            LazyColumn {
                fromMeListItems(
                    tabs,
                    state,
                    homeViewModel,
                    viewOptions,
                    fromMeTabState,
                    selectedFromMeState,
                    navController,
                    showSnackBar,
                    isMoreOptionMenuExpanded,
                    isPickupClicked,
                    isRefreshing
                )
            }
        }
        // Composed on top of either branch and aligned to the bottom. The selected count is read
        // from countSelectedFromMe on each recomposition.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            FromMeMultiSelectBar(
                isRefreshing,
                homeViewModel.countSelectedFromMe(),
                homeViewModel::clearOrCancelFromMeSelectState,
                multiSelectOptions,
                homeViewModel::handleFromMeMultiSelectOption
            )
        }
    }
}

@Composable
fun SnackBarHost(
    showSnackBar: (message: String, duration: SnackbarDuration, retryLabel: String) -> Unit,
    state: DorroLioUiState
) {
    // The label's message shows once, when it has one.
    state.message?.takeIf { it.isNotEmpty() }?.let { message ->
        LaunchedEffect(message) {
            // The effect is keyed on the message text, so the same text arriving again does not
            // show a second time until the text changes. The short duration and empty retry label
            // set these snackbars apart from error snackbars.
            showSnackBar(message, SnackbarDuration.Short, "")
        }
    }
}
/**
 * Stacks an image with a description, a spacer, and a centered bold line of text, with colors
 * following the dark or light theme.
 */
@Composable
private fun EmptyContent() {
    Column(
        modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231244),
            contentDescription = stringResource(2131822781),
            modifier = Modifier
                .size(dimensionResource(2131165950))
                .testTag(buildTestTag(stringResource(2131822706), stringResource(2131826252)))
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165966)))
        val heading = stringResource(2131822707)
        val subheading = stringResource(2131824382)
        // The visible text is the subheading, but the accessibility description and the test tag
        // use the heading string. The node is also marked as a heading for accessibility.
        Text(
            text = subheading,
            modifier = Modifier
                .padding(dimensionResource(2131165318))
                .semantics { contentDescription = heading }
                .semantics { heading() }
                .testTag(buildTestTag(heading, stringResource(2131826271)))
                .fillMaxWidth(),
            color = if (isDarkTheme()) AppColors.TextDark else AppColors.TextLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                lineHeight = dpToSp(dimensionResource(2131165449))
            )
        )
    }
}
/**
 * A tap on the empty-state card calls clearOrCancelFromMeSelectState, the same callback the
 * multi-select bar uses for its clear action. The card's minimum height reuses the image's size
 * dimension.
 */
@Composable
fun FromMeClearButton(viewModel: HomeViewModel) {
    val isDarkTheme = isDarkTheme()
    Card(
        modifier = Modifier
            .heightIn(min = dimensionResource(2131165950))
            .padding(dimensionResource(2131165318))
            .clickable { viewModel.clearOrCancelFromMeSelectState() },
        shape = RoundedCornerShape(dimensionResource(2131165394)),
        colors = CardDefaults.cardColors(
            containerColor = if (isDarkTheme) AppColors.Dark else AppColors.Light
        )
    ) {
        EmptyContent()

    }
}
/**
 * A full-width bold label. When theme is 0 it uses one top-padding resource, and any other value
 * uses another. The start, end and bottom padding share a single resource.
 */
@Composable
fun FromMeCountLabel(text: String, theme: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(if (theme == 0) 2131165861 else 2131166002),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
    ) {
        Text(
            text = text,
            color = if (isDarkTheme()) AppColors.Secondary else AppColors.Primary,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Bold,
            lineHeight = dpToSp(dimensionResource(2131165452)),
        )
    }
}
