/*
 * Shows the in-store activity screen: a themed scaffold with a top bar, a header text, and then a
 * loading shimmer, a lazy list of activity cards, or informational rows when the list is empty.
 * isEmptyListTest starts one fetch, and PullToRefresh copies the request's status and data into
 * the shared StoreActivityUiState, whose loading flag and activities list drive what PassList
 * draws. Tapping a card stores the chosen activity under "InStoreActivityModel" in the current
 * back-stack entry's saved state and then opens the receipt destination. Both the system back
 * gesture and the top-bar button go through handleNavigation, which either pops the stack or goes
 * to the home screen.
 */
package app.pass

import ups.store.tracking.PelvaVikTracker.Companion.trackScreenEvent
import app.screen.compose.DataStateHandler as ResultStateHandler
import theme.isDarkTheme
import app.profile.InStoreActivityEvents
import app.profile.StoreActivityUiState
import Qn.CarouselSection
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.c
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import androidx.activity.compose.BackHandler
import app.support.joinWithUnderscore
import app.support.dpToSp as withAlpha
import app.ui.theme2.AppColors

/**
 * The system back handler and the top-bar button share one remembered isVisible flag, so
 * handleNavigation runs at most once while this scaffold stays composed. A second back press or
 * tap after the first finds the flag false and does nothing, so the stack is not popped twice and
 * home is not pushed twice.
 */
@Composable
fun PassScaffold(
    events: InStoreActivityEvents,
    uiState: StoreActivityUiState,
    navController: androidx.navigation.NavController,
) {
    // Cleared after the first back navigation so it only runs once.
    var isVisible by remember { mutableStateOf(true) }
    // While this composable is in the composition, BackHandler takes the system back event away
    // from the default behaviour. After the flag is cleared, the callback still consumes back
    // presses but does nothing.
    BackHandler(
        onBack = {
            if (isVisible) {
                isVisible = false
                handleNavigation(navController)
            }
        },
    )
    // The content lambda receives the scaffold's inner padding and passes it to PassBody, which
    // uses it to keep the body clear of the top bar.
    showThemedScaffold(
        topBar = {
            ShipperDetailsSection(
                title =
                    joinWithUnderscore(stringResource(R.string.shipping_title)),
                description =
                    joinWithUnderscore(stringResource(R.string.lbl_pass_shipper)),
                iconLeft = painterResource(R.drawable.ic_ups_store_logo),
                contentDescription = stringResource(R.string.lbl_pass_shipper),
                buttonClickStart = {
                    if (isVisible) {
                        isVisible = false
                        handleNavigation(navController)
                    }
                },
                resourceText = stringResource(R.string.do_not_use_review_get_instore),
            )
        },
        content = { scope ->
            PassBody(
                scope,
                uiState,
                events,
                navController,
            )
        },
    )
}

@Composable
fun PassBody(
    scope: PaddingValues,
    uiState: StoreActivityUiState,
    events: InStoreActivityEvents,
    navController: androidx.navigation.NavController,
) {
    // The scaffold padding is applied before fillMaxSize, so the column fills only the space left
    // after that inset.
    Column(
        modifier =
            Modifier
                .padding(scope)
                .fillMaxSize()
                .c(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider is drawn only in the dark theme, and the light theme has no separator
        // between the top bar and the header text.
        if (isDarkTheme()) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.six),
                color = AppColors.darkDivider,
            )
        }
        EmptyMessage()
        PassList(
            events = events,
            uiState = uiState,
            navController = navController,
        )
    }
}

/**
 * The loading check and the list check are independent. With loading true and an empty list, the
 * shimmer and PassInfoRows are both composed; with loading true and a filled list, the shimmer
 * appears above the cards.
 */
@Composable
fun PassList(
    events: InStoreActivityEvents,
    uiState: StoreActivityUiState,
    navController: androidx.navigation.NavController,
) {
    if (uiState.loading) {
        Column(
            modifier =
                Modifier.fillMaxSize(),
        ) {
            CarouselSection(
                shimmerHeight = dimensionResource(R.dimen.drawer_total_height),
            )
        }
    }
    if (uiState.activities.isNotEmpty()) {
        LazyColumn {
            // The selected activity is written to the saved state of the entry that is current
            // before navigate runs. Navigating first would make the receipt entry current, and the
            // value would land on that entry instead.
            items(uiState.activities) { activity ->
                StoreCard(
                    activity = activity,
                    onClick = { selectedActivity ->
                        navController.currentBackStackEntry?.savedStateHandle?.set("InStoreActivityModel", selectedActivity)
                        navController.navigate(UpsPassAndLocatorDestination.InStoreActivityReceiptUI)
                    },
                )
            }
        }
    } else {
        PassInfoRows()
    }
}

@Composable
fun EmptyMessage() {
    val text = stringResource(R.string.lb_pass_activity_item)
    // The start and top padding use the same dimension resource as the horizontal padding in
    // PassInfoRows, so the texts share one inset.
    val modifier =
        Modifier
            .c()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
            )
    val color = if (isDarkTheme()) AppColors.darkText else AppColors.lightTitle
    val textStyle = MaterialTheme.typography.titleMedium
    // copy keeps every other titleMedium attribute and replaces only fontSize, which comes from
    // the font_title_h7 dimension passed through withAlpha.
    val updatedTextStyle = textStyle.copy(
        fontSize = withAlpha(dimensionResource(R.dimen.font_title_h7)),
    )
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Start,
        style = updatedTextStyle,
    )
}

/**
 * The parameter showSnackBar is not read in this body. The scaffold is composed first, followed by
 * PullToRefresh, which keeps uiState in step with the request.
 */
@Composable
fun isEmptyListTest(
    navController: androidx.navigation.NavController,
    uiState: StoreActivityUiState,
    events: InStoreActivityEvents,
    showSnackBar: suspend (String, String?) -> Unit,
) {
    // The Unit key makes the fetch run once, when this composable enters the composition.
    // Recompositions do not fetch again; only leaving and re-entering the composition does.
    LaunchedEffect(Unit) {
        events.fetchInStoreActivities(uiState)
    }
    PassScaffold(events, uiState, navController)
    PullToRefresh(uiState = uiState)
}

// Mirrors the state of the activity request into the screen's loading flag and list.
@Composable
fun PullToRefresh(
    uiState: StoreActivityUiState,
) {
    // Loading sets the flag, and an error clears it. Success clears it only when the response
    // carries a non-null activities list. For example, data with activities of size 3 sets the
    // list to those 3 items and loading to false, while null data or a null list leaves both the
    // list and the loading flag unchanged.
    ResultStateHandler(
        uiState.viewModel.inStoreActivityState.status,
        onLoading = {
            uiState.loading = true
        },
        onSuccess = {
            uiState.viewModel.inStoreActivityState.data?.activities?.let { activities ->
                uiState.activities = activities
                uiState.loading = false
            }
        },
        onError = {
            uiState.loading = false
        },
    )
}

/**
 * Composed by PassList whenever the activities list is empty. It shows two centred texts, a
 * medium-weight title and a body line, whose colours switch with the theme.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PassInfoRows() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131165379)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Setting testTagsAsResourceId in semantics exposes the testTag as a resource id to UI
        // automation tools. Both texts build the same tag string.
        Text(
            text = stringResource(R.string.lb_in_store_activity_gets_data_for_activity),
            modifier =
                Modifier
                    .lanvoTroWhitelist()
                    .semantics { testTagsAsResourceId = true }
                    .testTag(stringResource(R.string.text_activate_ups_store_pass, stringResource(2131824335)))
                    .padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131165379),
                        end = dimensionResource(2131165318),
                    ),
            style =
                MaterialTheme.typography.titleMedium.copy(
                    color =
                        if (isDarkTheme()) {
                            AppColors.darkHeadline
                        } else {
                            AppColors.lightText
                        },
                    fontSize =
                        withAlpha(dimensionResource(R.dimen.font_lato_size_medium)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight =
                        withAlpha(dimensionResource(R.dimen.font_lato_size_medium_line_height)),
                ),
        )
        Text(
            text = stringResource(R.string.lb_what_kind_of_information),
            modifier =
                Modifier
                    .lanvoTroWhitelist()
                    .semantics { testTagsAsResourceId = true }
                    .testTag(stringResource(R.string.text_activate_ups_store_pass, stringResource(2131824335)))
                    .padding(horizontal = dimensionResource(2131165318)),
            style =
                MaterialTheme.typography.bodyLarge.copy(
                    color =
                        if (isDarkTheme()) {
                            AppColors.darkText
                        } else {
                            AppColors.lightText
                        },
                    fontSize =
                        withAlpha(dimensionResource(R.dimen.font_body_size_medium)),
                    textAlign = TextAlign.Center,
                    lineHeight =
                        withAlpha(dimensionResource(R.dimen.font_body_size_medium_line_height)),
                ),
        )
    }
}

/**
 * The origin marker is looked up first in the current entry's saved state and then in the previous
 * entry's. For example, if the current entry has no "NAVIGATING_FROM" key and the previous one
 * holds "FROM_UPS_STORE_PASS", the stack is popped.
 */
fun handleNavigation(navController: androidx.navigation.NavController) {
    val navigatingFrom =
        navController.currentBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
            ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
    // Only an exact match on "FROM_UPS_STORE_PASS" pops back. A null value or any other string
    // goes to the home screen instead.
    if (navigatingFrom == "FROM_UPS_STORE_PASS") {
        navController.popBackStack()
    } else {
        // The screen event is tracked only on the home screen route, not when navigating back.
        // The call named no code; 15 (the In-Store Activity List's Back Button) is chosen by the
        // tracker's event names, as no other caller sends it.
        trackScreenEvent(15, null)
        // The home destination is pushed onto the stack with fromDeepLink set to false. The
        // current entry is not popped first.
        navController.navigate(HomeDestination.HomeScreen(fromDeepLink = false))
    }
}
