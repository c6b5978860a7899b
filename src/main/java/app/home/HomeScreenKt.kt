/*
 * Builds the home screen's delivered-shipments view in Compose and keeps the medium home-screen
 * widget in step with the same state. PullToRefreshHomeScreen reads the view model's home state
 * and remembers the dialog and "more" flags. When the new home flag is on, it wraps the scrolling
 * HomeScreenLayout in a pull-to-refresh box. The layout hands off to HomeContentOrError, which
 * either shows an error snackbar or renders HomeScreen, and HomeScreen then pushes data to the
 * widget while widgetStatus is "Enabled". Throughout, the new home flag chooses between
 * deliveredListKnown and the bucket groups of the first deliveredList entry.
 */
@file:JvmName("HomeScreenKt")

package app.home

import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import app.support.ErrorMessageTables
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.account3.HomeViewModel
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.strings.R
import com.galberio.mobile.android.tracking.home.model.DeliveredTabData
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Delivered section with its title, followed by the widget update.
 */
@Composable
fun HomeScreen(
    homeViewModel: HomeViewModel,
    state: HomeState,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val context = LocalContext.current
    // The title and section appear when either list has entries, even though DeliveredSection
    // reads only one of the two lists, chosen by the new home flag.
    if (state.deliveredList.isNotEmpty() || state.deliveredListKnown.isNotEmpty()) {
        SectionTitle(
            stringResource(com.galberio.mobile.android.strings.R.string.delivered),
            stringResource(id = R.string.automationTag_homeScreen_delivered),
        )
        DeliveredSection(
            homeViewModel,
            state,
            coroutineScope,
            navController,
            moreExpanded,
            openDialog,
            showSnackBar,
        )
    }

    // widget
    if (homeViewModel.widgetStatus == "Enabled") {
        // The widget update runs as part of composition, so it runs again on every recomposition
        // of HomeScreen while the status is "Enabled".
        if (homeViewModel.isNewHomeEnabled.value) {
            // widget with known deliveries
            updateWidgetWithData(state, context, homeViewModel)
        } else {
            updateWidgetWithBuckets(state, context, homeViewModel)
        }
    }
}

/**
 * Home screen, wrapped in a PullToRefreshBox when enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshHomeScreen(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // The state is read once here and passed down to every child, so the whole tree renders from a
    // single snapshot of the home state.
    val state = homeViewModel.homeState.value
    // Both flags are remembered across recompositions and owned here. Children receive the same
    // MutableState objects, so a write in any section is seen by all of them.
    val openDialog = remember { mutableStateOf(false) }
    val moreExpanded = remember { mutableStateOf(false) }

    // refreshing state for the PullToRefreshBox
    val isRefreshing = homeViewModel.isRefreshing.asStateFlow()
        .collectAsState()

    // Both branches render the same layout with the same arguments. The flag only decides whether
    // the pull-to-refresh gesture and indicator are present.
    if (homeViewModel.isNewHomeEnabled.value) {
        // The indicator follows the view model's isRefreshing flow, not the gesture. It stays
        // visible until the view model sets that flow back to false after refreshHome.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,

            // pull to refresh box onRefresh call back method
            onRefresh = { coroutineScope.launch { homeViewModel.refreshHome() } },
            modifier = Modifier.fillMaxSize(),
        ) {
            HomeScreenLayout(
                state,
                showSnackBar,
                navController,
                coroutineScope,
                homeViewModel,
                moreExpanded,
                openDialog,
            )
        }
    } else {
        HomeScreenLayout(
            state,
            showSnackBar,
            navController,
            coroutineScope,
            homeViewModel,
            moreExpanded,
            openDialog,
        )
    }
}

/**
 * Home Screen layout
 */
@Composable
fun HomeScreenLayout(
    state: HomeState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    homeViewModel: HomeViewModel,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
) {
    // clipToBounds keeps the scrolled content from drawing outside the box while it moves.
    Box(modifier = Modifier.clipToBounds()) {
        // rememberScrollState keeps the scroll position across recompositions, so a state update
        // does not jump the list back to the top.
        Column(
            modifier = coil3.compose.k_2.c(Modifier.fillMaxSize())
                .verticalScroll(rememberScrollState()),
        ) {
            HomeContentOrError(
                state,
                showSnackBar,
                navController,
                coroutineScope,
                homeViewModel,
                moreExpanded,
                openDialog,
            )
        }
    }
}

/**
 * Delivered section
 */
@Composable
fun DeliveredGroups(
    groups: List<DeliveredTabData>,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val context = LocalContext.current
    // Each group becomes one DeliveredTrackingSection, in list order. An empty list renders
    // nothing.
    groups.forEach { group ->

        val groupTitle = if (group.displayGroupDate.length > 0)
            group.displayGroupDate
        else {
            ""
        }
        val groupDate: String = if (group.displayGroupTimeValue.length > 0)
            group.displayGroupTimeValue
        else {
            ""
        }

        val trackingItems = group.shipments
        // The footer callback stores whatever text the section passes into the view model's
        // footerTextCopy state.
        DeliveredTrackingSection(
            groupTitle,
            groupDate,
            trackingItems,
            coroutineScope,
            { homeViewModel.footerTextCopy.value = it },
            navController,
            moreExpanded,
            homeViewModel,
            context,
            showSnackBar,
            openDialog,
        )
    }
}

/**
 * Chooses between the error path and the normal home content, then adds the thank-you card when
 * there is nothing delivered.
 */
@Composable
fun HomeContentOrError(
    homeState: HomeState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    homeViewModel: HomeViewModel,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
) {
    val context = LocalContext.current
    if (homeState.error) {
        // show the error message once per error code
        val errorCode = homeState.errorCode
        // A null errorCode shows no snackbar, even though the error flag is set.
        homeState.errorCode?.let {
            // Keying the effect on the code shows the snackbar once per distinct code.
            // Recompositions with the same code do not show it again, while a new code such as 500
            // after 404 restarts the effect.
            LaunchedEffect(errorCode) {
                val currentErrorMessage = ErrorMessageTables.getErrorMessage(context, homeState.errorCode)
                showSnackBar(currentErrorMessage, SnackbarDuration.Short, "")
            }
        }
    } else {
        HomeScreen(
            homeViewModel,
            homeState,
            coroutineScope,
            navController,
            moreExpanded,
            openDialog,
            showSnackBar,
        )
    }

    // No Delivered Items Thank You
    val buckets = if (homeState.deliveredList.isNotEmpty()) {
        // Only the first deliveredList entry's bucket groups count. Any later entries are ignored
        // here.
        homeState.deliveredList[0].bucketGroups
    } else {
        listOf()
    }

    // This check runs after both branches, so the thank-you card can also appear under the error
    // path whenever both lists are empty.
    if (buckets.isEmpty() && homeState.deliveredListKnown.isEmpty()) {
        PlaceholderCard.ThankYouCard()
    }
}

/**
 * update widget
 */
@Composable
fun updateWidgetWithData(
    state: HomeState,
    context: Context,
    homeViewModel: HomeViewModel,
) {
    // With all three lists empty, the widget is reloaded instead of being handed tracking data.
    if (state.deliveredListKnown.isEmpty() && state.toMeListForWidget.isEmpty() && state.recentList.isEmpty()) {
        val widgetReceiver = MediumAppWidgetReceiver()
        widgetReceiver.reloadWidget(context)
    } else {
        // The `as` cast requires userDataPreference to hold a UserDataPreference. It throws if the
        // value is null or of any other type.
        val enrollmentStatus = (homeViewModel.userDataPreference.value as UserDataPreference).enrollmentStatus
        val widgetReceiver = MediumAppWidgetReceiver()

        val deliveredKnown = state.deliveredListKnown
        // To-me items reach the widget only when enrollmentStatus equals "01". For any other
        // status the widget gets an empty list.
        val toMeKnown =
            if (enrollmentStatus == "01") {
                state.toMeListForWidget
            } else {
                listOf()
            }

        val deliveryOptionsData = homeViewModel.getWidgetTrackItems()

        // The result is "" when homeResponse is null or when toMeTab is null or empty. Otherwise
        // the text comes from HomeViewModel.getDeliverByText over the whole toMeTab list.
        val deliverByText =
            state.homeResponse?.let {
                if (it.toMeTab != null && it.toMeTab.isNotEmpty()) {
                    HomeViewModel.getDeliverByText(it.toMeTab)
                } else {
                    ""
                }
            } ?: ""

        // The summary text is built from five localized strings resolved with stringResource.
        // Resolving them is why this function must be called from composition.
        widgetReceiver.showTrackingData(
            context,
            deliveredKnown,
            toMeKnown,
            deliveryOptionsData,
            deliverByText,
            homeViewModel.getArrivingSummaryText(
                stringResource(id = R.string.ups_my_choice),
                stringResource(id = R.string.ups_customer_software),
                stringResource(id = R.string.home_page_widget_delivery_option_heading),
                stringResource(id = R.string.cta_label_manage_home_delivery_options),
                stringResource(id = R.string.cta_content_content_description),
            ),
        )
    }
}

/**
 * Handles the widget when the new home flag is off. It looks only at the first deliveredList
 * entry's buckets and at recentList, never at deliveredListKnown or toMeListForWidget.
 */
@Composable
fun updateWidgetWithBuckets(
    state: HomeState,
    context: Context,
    homeViewModel: HomeViewModel,
) {
    val buckets = if (state.deliveredList.isNotEmpty()) {
        state.deliveredList[0].bucketGroups
    } else {
        listOf()
    }

    // The widget reloads only when both the buckets and recentList are empty. For example, an
    // empty bucket list with one recent item still goes to showDeliveredTracking with no buckets.
    if (buckets.isEmpty() && state.recentList.isEmpty()) {
        val widgetReceiver = MediumAppWidgetReceiver()
        widgetReceiver.reloadWidget(context)
    } else {

        MediumAppWidgetReceiver().showDeliveredTracking(
            context,
            buckets,
            homeViewModel.getWidgetTrackItems(),
            homeViewModel.getArrivingSummaryText(
                stringResource(id = R.string.ups_my_choice),
                stringResource(id = R.string.ups_customer_software),
                stringResource(id = R.string.home_page_widget_delivery_option_heading),
                stringResource(id = R.string.cta_label_manage_home_delivery_options),
                stringResource(id = R.string.cta_content_content_description),
            ),
        )
    }
}

/**
 * Delivered Section
 */

@Composable
fun DeliveredSection(
    homeViewModel: HomeViewModel,
    state: HomeState,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // With the new home flag on, the groups come straight from deliveredListKnown. With it off,
    // they are the first deliveredList entry's bucket groups, or an empty list when deliveredList
    // is empty.
    val deliveredGroup = if (homeViewModel.isNewHomeEnabled.value) {
        state.deliveredListKnown
    } else {
        if (state.deliveredList.isNotEmpty()) {
            state.deliveredList[0].bucketGroups
        } else {
            listOf()
        }
    }

    DeliveredGroups(
        deliveredGroup,
        coroutineScope,
        navController,
        homeViewModel,
        moreExpanded,
        openDialog,
        showSnackBar,
    )
}

/**
 * Section Title
 */
@Composable
fun SectionTitle(
    title: String,
    testTagTitle: String,
) {
    // The content description uses the underscore-joined form of the title, while the visible text
    // stays unchanged.
    val accessibilityTitle = AutomationStrings.joinWithUnderscore(title)
    // The test tag is the shared automation prefix string followed by testTagTitle. The text color
    // switches between the dark and light palette values according to isDarkTheme.
    Text(
        text = title,
        // minimum size taken from dimens
        modifier = androidx.compose.foundation.layout.V0_2.b(
            Modifier.padding(
                start = dimensionResource(id = R.dimen.section_title_padding),
                top = dimensionResource(id = R.dimen.section_title_padding_top),
                end = dimensionResource(id = R.dimen.section_title_padding),
                bottom = dimensionResource(id = R.dimen.section_title_padding),
            ),
            dimensionResource(id = R.dimen.section_title_min_size).value,
            0.0f,
            2,
        )
            .semantics(mergeDescendants = false) { contentDescription = accessibilityTitle }
            .testTag(stringResource(id = R.string.automation_tag_prefix) + testTagTitle),
        color = if (isDarkTheme()) AppColors.DarkModeText
        else AppColors.LightModeText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.headlineSmall,
    )
}
