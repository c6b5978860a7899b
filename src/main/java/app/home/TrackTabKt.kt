/*
 * Builds the home screen's track tab. It picks between date-grouped delivery sections and a flat
 * recent list, draws section headings, promo content and an empty-state screen, pushes data to the
 * home-screen widget, logs analytics and dismisses startup prompts. Control runs
 * PullToRefreshTrackTab → TrackTabList → TrackTabBody → TrackTabContent → TodaySections or
 * RecentList → the section composables → DateGroup → TrackGroupItems. Every composable reads
 * HomeViewModel snapshot state (homeStateFlow, isPrimaryDataLoaded, isSecondaryDataLoaded,
 * filterOutdatedItems, pageSizeCopy), so it recomposes when those change. Grouped sections come in
 * a fixed order, and only the first non-empty one gets SectionHeader with its menu toggle; each
 * later one gets a plain SectionTitle.
 */
@file:JvmName("TrackTabKt")

package app.home

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.tracking.TrackingNumberClassifier as TrackingNumbers
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.tracking.home.model.DeliveredTab
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel
import app.support.ErrorMessageTables
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.joinWithUnderscore as screenReaderText
import theme.DarkThemeChecker as ThemeChecker
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.promo.banner.showPromoBanner
import app.support.Analytics as analytics

/**
 * Composes nothing when errorCode is null. The effect is keyed on the code, so the same code
 * across recompositions shows the snackbar once. A different code cancels the old effect and shows
 * a new message, with short duration and an empty third argument.
 */
@Composable
fun ShowSnackBarEffect(
    context: Context,
    errorCode: String?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    errorCode?.let { code ->
        LaunchedEffect(code) {
            val message =
                ErrorMessageTables.getLocalizedErrorMessage(context, code)
            showSnackBar(message, SnackbarDuration.Short, "")
        }
    }
}

/**
 * A nonzero filterOutdatedItems selects the date-grouped sections built from the state maps. Zero
 * selects the flat recentList. RecentList checks for zero again, so its cards render only on this
 * branch.
 */
@Composable
fun TrackTabContent(
    navController: NavHostController,
    state: HomeState,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    if (homeViewModel.filterOutdatedItems.intValue != 0) {
        TodaySections(navController, state, coroutineScope, showSnackBar, homeViewModel)
    } else {
        RecentList(coroutineScope, state.recentList, navController, homeViewModel, showSnackBar)
    }
}

/**
 * Draws one group of track items. index is the entry's 1-based position within its section and
 * count is that section's number of entries; both pass straight through to GroupedTrackingCards.
 */
@Composable
fun DateGroup(
    entry: Map.Entry<List<String>, List<HomePageTrackItem>>,
    homeViewModel: HomeViewModel,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    index: Int,
    count: Int
) {
    // With several items, the whole list goes to TrackGroupItems in one call.
    if (entry.value.size > 1) {
        TrackGroupItems(
            coroutineScope, navController, homeViewModel, index, entry.value,
            showSnackBar, count
        )

    } else {
        // With zero or one item, the loop runs once per item. A single item therefore still
        // renders the group once, and an empty list renders nothing.
        entry.value.forEach { trackItem111 ->

            TrackGroupItems(
                coroutineScope, navController, homeViewModel, index, entry.value,
                showSnackBar, count
            )
        }
    }
}

/**
 * Draws each grouped section in order: today, tomorrow, future dates, not yet scheduled, pending.
 * Each section is composed only when its map is non-empty. Each section composable checks the maps
 * before it to choose between header and title.
 */
@Composable
fun TodaySections(
    navController: NavHostController,
    state: HomeState,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel,
) {
    // Today is the first section, so whenever it shows it always gets the full header with the
    // menu.
    if (state.arrivingTodayCustomerPickup.isNotEmpty() ||
        state.arrivingToday.isNotEmpty()
    ) {
        SectionHeader(
            stringResource(2131821089),
            stringResource(2131821091), homeViewModel, navController
        )
        // Map plus keeps insertion order, and on a shared key the arrivingToday value replaces the
        // pickup value while keeping the earlier position. Example: 2 pickup entries and 3 today
        // entries sharing one key give 4 entries, numbered 1 to 4.
        val merged = state.arrivingTodayCustomerPickup + state.arrivingToday

        // Numbering is 1-based, and the total is the merged size, not the sum of both maps.
        merged.entries.forEachIndexed { index, entry ->
            DateGroup(
                entry, homeViewModel, navController, coroutineScope, showSnackBar,
                index + 1, merged.size
            )
        }
    }
    // Arriving Tomorrow section

    if (state.arrivingTomorrow.isNotEmpty()) {

        ArrivingTomorrowSection(
            navController,
            state,
            coroutineScope,
            showSnackBar,
            homeViewModel
        )
    }

    // Future dates section

    if (state.futureDayList.isNotEmpty()) {

        FutureDaySections(
            navController,
            state,
            coroutineScope,
            showSnackBar,
            homeViewModel
        )
    }

    // Not Yet Scheduled section

    if (state.notYetScheduledSorting.isNotEmpty()) {

        NotYetScheduledSection(
            navController,
            state,
            coroutineScope,
            showSnackBar,
            homeViewModel
        )
    }

    // Pending delivery section

    if (state.pendingDeliveryList.isNotEmpty()) {

        PendingDeliverySection(
            navController,
            state,
            coroutineScope,
            showSnackBar,
            homeViewModel
        )
    }
}

/**
 * Gets the header with the menu only when both today maps are empty, that is, when tomorrow is the
 * first section shown. Otherwise it gets a plain title, so the screen keeps a single menu toggle.
 */
@Composable
fun ArrivingTomorrowSection(
    navController: NavHostController,
    state: HomeState,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    if (
        state.arrivingTodayCustomerPickup.isEmpty() &&
        state.arrivingToday.isEmpty()
    ) {

        SectionHeader(
            stringResource(2131821092),
            stringResource(2131821094), homeViewModel, navController
        )
    } else {
        SectionTitle(
            stringResource(2131821092),
            stringResource(2131821094)
        )
    }

    // Counts against arrivingTomorrow alone, so numbering restarts at 1 in this section.
    state.arrivingTomorrow.entries.forEachIndexed { index, entry ->
        DateGroup(
            entry, homeViewModel, navController, coroutineScope, showSnackBar,
            index + 1, state.arrivingTomorrow.size
        )
    }
}

/**
 * Title shown above the empty-state screen. The spoken description comes from screenReaderText
 * applied to the same string resource.
 */
@Composable
fun TrackHeader(navController: NavHostController, homeViewModel: HomeViewModel) {
    val headerDescription = screenReaderText(stringResource(2131822785))
    val isSecondaryDataLoaded = homeViewModel.isSecondaryDataLoaded.value
    val isDataLoaded = homeViewModel.isPrimaryDataLoaded.value
    val coroutineScope = rememberCoroutineScope()
    val headerTitle = stringResource(2131822785)
    // Converts the dp dimension to sp so the line height is set in text units.
    val headerStyle = MaterialTheme.typography.titleMedium.copy(
        lineHeight = dpToSp(dimensionResource(2131165450))
    )
    Text(
        text = headerTitle,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
            .semantics { contentDescription = headerDescription }
            .testTag(stringResource(2131822790)),
        color = if (ThemeChecker.isDark()) {
            AppColors.TextOnDark
        } else {
            AppColors.HeaderText
        },
        style = headerStyle
    )
    // Reduces to !isSecondaryDataLoaded || !isDataLoaded, which is true unless both loads are
    // done. Example: secondary true and primary false gives true, so the progress indicator and
    // promo banner show; both true hides them.
    if (!isSecondaryDataLoaded || (isSecondaryDataLoaded && !isDataLoaded)) {
        ProgressIndicatorUnused(navController, homeViewModel)
        showPromoBanner(
            coroutineScope, navController, SourceScreenName.TRACK_TAB,
            homeViewModel.userDataCopy.value, isSecondaryDataLoaded
        )
    }

}

/**
 * All sections sit in one scrolling Column, so every card is composed at once rather than lazily.
 * rememberScrollState keeps the scroll position across recompositions, and clipToBounds keeps
 * scrolled content from drawing outside the box.
 */
@Composable
fun TrackTabList(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    Box(
        modifier = Modifier.clipToBounds()
    ) {
        Column(
            modifier = Modifier
                .testTag("track_tab_list")
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            TrackTabBody(navController, coroutineScope, showSnackBar, homeViewModel)
        }
    }
}

/**
 * Each entry is one future date. The heading is emitted only before the first entry and uses that
 * entry's first item's displayDateValue. When that value is null or empty, SectionTitle draws
 * nothing. Header versus title follows the rule of the other sections, checking the today and
 * tomorrow maps.
 */
@Composable
fun FutureDaySections(
    navController: NavHostController,
    state: HomeState,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    state.futureDayList.entries.forEachIndexed { index, entry ->
        if (index + 1 == 1) {
            if (state.arrivingTodayCustomerPickup.isEmpty() &&
                state.arrivingToday.isEmpty() &&
                state.arrivingTomorrow.isEmpty()
            ) {

                SectionHeader(
                    (entry.value[0]?.displayDateValue),
                    stringResource(2131821088), homeViewModel,
                    navController
                )
            } else {
                SectionTitle(
                    (entry.value[0]?.displayDateValue),
                    stringResource(2131821088)
                )
            }
        }
        DateGroup(
            entry, homeViewModel, navController, coroutineScope, showSnackBar,
            index + 1, state.futureDayList.size
        )

    }
}

@Composable
fun TrackTabBody(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {

    // homeStateFlow is the view model's snapshot state, so reading its value here recomposes this
    // composable whenever a new state is set.
    val state = homeViewModel.homeStateFlow.value
    // Captured here so the snackbar effect and the widget update can resolve strings and reach the
    // widget receiver.
    val context = LocalContext.current
    val isSecondaryDataLoaded = homeViewModel.isSecondaryDataLoaded.value
    val isDataLoaded = homeViewModel.isPrimaryDataLoaded.value
    // Looks only at the six grouped maps, not recentList. The empty-state check below sits outside
    // the error branch, so an error state with all six maps empty also shows the empty-state
    // screen.
    val isEmpty = hasNoDeliveries(state)

    // On error, only the snackbar and the prompt cleanup run; the list content and widget update
    // are skipped.
    if (state.error) {
        ShowSnackBarEffect(context, state.errorCode, showSnackBar)
        // Restarts when errorCode changes. handlePromptFlags does its work only while
        // hasShownWhatsNew is false, and it sets that flag itself.
        LaunchedEffect(state.errorCode) {
            handlePromptFlags(homeViewModel)
        }
    } else {
        // Used as the key of the effect below, so each new response object restarts it.
        val result = state.homeResponse
        TrackTabContent(
            navController, state, coroutineScope, showSnackBar,
            homeViewModel
        )
        // Runs on every composition of the non-error body, so widget data follows each new state.
        UpdateHomeWidget(context, state, homeViewModel)

        // Shown only when there are deliveries and primary data is still loading.
        if (!isEmpty && !isDataLoaded) {
            showPromoBanner(
                coroutineScope, navController, SourceScreenName.TRACK_TAB,
                homeViewModel.userDataCopy.value, isSecondaryDataLoaded
            )
        }

        // Top promo banner

        if (!isEmpty &&
            (!isSecondaryDataLoaded || (isSecondaryDataLoaded && !isDataLoaded))
        ) {
            // Reached when there are deliveries and the loads are not both done. The promo content
            // is built only when the locale tag equals en_US as a plain string.
            if (AppConfig.localeTag == "en_US") {

                BuildTabContent(
                    navController, false, isSecondaryDataLoaded,
                    homeViewModel, SourceScreenName.TRACK_TAB
                )
            }
        }

        // A null response makes the effect do nothing; a non-null one runs the prompt cleanup.
        LaunchedEffect(result) {
            result?.let {
                handlePromptFlags(homeViewModel)
            }
        }
    }
    if (isEmpty) {
        TrackTabScreen(
            isSecondaryDataLoaded, isDataLoaded, navController, homeViewModel
        )
    }
}

/**
 * The toggle's expanded state is the view model's isAnimating MutableState, so it lives in the
 * view model and outlives this composable.
 */
@Composable
fun SectionHeader(
    annotatedTitle: String?,
    titleTestTag: String,
    homeViewModel: HomeViewModel,
    navController: NavHostController,
    description: String = ""
) {
    val state = homeViewModel.homeStateFlow.value
    val isExpanded = homeViewModel.isAnimating
    val filterOutdatedItems = homeViewModel.filterOutdatedItems.intValue
    // Both values go to ExpandableMenu. In RecentList, filterOutdatedItems of 0 selects the flat
    // list, and pageSize of 0 selects detailed cards while any other value selects compact ones.
    val pageSize = homeViewModel.pageSizeCopy.intValue
    val isSecondaryDataLoaded = homeViewModel.isSecondaryDataLoaded.value
    val isDataLoaded = homeViewModel.isPrimaryDataLoaded.value
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text
        SectionTitle(annotatedTitle, titleTestTag)
        // Menu Button
        Box(
            modifier = Modifier
        ) {
            ExpandToggleButton(isExpanded)

            // The menu is composed only while the shared state is true.
            if (isExpanded.value) {
                ExpandableMenu(
                    isExpanded, filterOutdatedItems, pageSize,
                    homeViewModel
                )

                LaunchedEffect(Unit) {
                    if (!homeViewModel.hasShownWhatsNew) {
                        // Show Whats new dialogue
                    }
                }
            }
        }
    }
    // Same reduction as in TrackHeader: the indicator shows when there are deliveries and at least
    // one load is unfinished.
    if (!hasNoDeliveries(state) &&
        (!isSecondaryDataLoaded || (isSecondaryDataLoaded && !isDataLoaded))
    ) {

        ProgressIndicatorUnused(navController, homeViewModel)
    }
}

/**
 * Flips the MutableState that SectionHeader also reads, so one tap recomposes the header and opens
 * or closes the menu. The icon has no content description.
 */
@Composable
fun ExpandToggleButton(expanded: MutableState<Boolean>) {
    IconButton(
        onClick = { expanded.value = !expanded.value },
        modifier = Modifier.padding(
            end = dimensionResource(2131165315),
            bottom = dimensionResource(2131165318)
        )
    ) {
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null
        )
    }
}

/**
 * A null or empty title emits nothing, including no test-tagged node.
 */
@Composable
fun SectionTitle(title: String?, titleTestTag: String) {
    if (!title.isNullOrEmpty()) {
        val titleDescription = screenReaderText(title)
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165318)
                )
                .semantics { contentDescription = titleDescription }
                .testTag(titleTestTag),
            color = if (ThemeChecker.isDark()) {
                AppColors.TextOnDark
            } else {
                AppColors.SectionTitleText
            },
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/**
 * Gets the header only when the four earlier maps (two today, tomorrow, future) are all empty.
 */
@Composable
fun NotYetScheduledSection(
    navController: NavHostController,
    state: HomeState,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    if (
        state.arrivingTodayCustomerPickup.isEmpty() &&
        state.arrivingToday.isEmpty() &&
        state.arrivingTomorrow.isEmpty() &&
        state.futureDayList.isEmpty()
    ) {

        SectionHeader(
            stringResource(2131824416),
            stringResource(2131824418), homeViewModel, navController
        )
    } else {
        SectionTitle(
            stringResource(2131824416),
            stringResource(2131824418)
        )
    }

    // Numbering is 1-based and counts only this map's entries.
    state.notYetScheduledSorting.entries.forEachIndexed { index, entry ->
        DateGroup(
            entry, homeViewModel, navController, coroutineScope, showSnackBar,
            index + 1, state.notYetScheduledSorting.size
        )
    }
}

/**
 * Last grouped section; it gets the header only when all five earlier maps are empty.
 */
@Composable
fun PendingDeliverySection(
    navController: NavHostController,
    state: HomeState,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    if (
        state.arrivingTodayCustomerPickup.isEmpty() &&
        state.arrivingToday.isEmpty() &&
        state.arrivingTomorrow.isEmpty() &&
        state.futureDayList.isEmpty() &&
        state.notYetScheduledSorting.isEmpty()
    ) {

        SectionHeader(
            stringResource(2131824773),
            stringResource(2131824775), homeViewModel, navController
        )
    } else {
        SectionTitle(
            stringResource(2131824773),
            stringResource(2131824775)
        )
    }

    state.pendingDeliveryList.entries.forEachIndexed { index, entry ->
        DateGroup(
            entry, homeViewModel, navController, coroutineScope, showSnackBar,
            index + 1, state.pendingDeliveryList.size
        )

    }
}

/**
 * Flat list of nullable items. Items whose tracking number fails TrackingNumbers.isValid are
 * skipped without any placeholder.
 */
@Composable
fun RecentList(
    coroutineScope: CoroutineScope,
    list: List<HomePageTrackItem?>, navController: NavHostController,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {

    val filterOutdatedItems = homeViewModel.filterOutdatedItems.intValue
    val pageSize = homeViewModel.pageSizeCopy.intValue
    // Equals -1 when no item is valid, so neither analytics effect below ever runs.
    val firstValidIndex = list.indexOfFirst { TrackingNumbers.isValid(it?.trackingNumber) }
    list.forEachIndexed { index, trackItem ->

        if (index == 0 && TrackingNumbers.isValid(trackItem?.trackingNumber)) {

            SectionHeader(
                stringResource(2131825197),
                stringResource(2131825199), homeViewModel, navController
            )
        }
        if (filterOutdatedItems == 0 && TrackingNumbers.isValid(trackItem?.trackingNumber)) {
            // pageSize 0 gives the detailed card (last argument true); any other value gives the
            // compact card (false).
            if (pageSize == 0) {
                // Detailed View
                showTrackingCard(navController,
                    {
                        // The card callback hands this item to onStoreBannerAction.
                        homeViewModel.onStoreBannerAction(trackItem)
                    }, trackItem, homeViewModel, showSnackBar, coroutineScope, true
                )
                // Only the first valid item carries the effect, so the view event is logged once
                // per screen, not once for each visible item.
                if (index == firstValidIndex) LaunchedEffect(Unit) {
                    // Sends the event name plus the pairs buildTrackingPairs makes from user data,
                    // page path and event name.
                    analytics.trackEvent(
                        "Track Tab: Detailed View Screen", mapOf(
                            *buildTrackingPairs(
                                homeViewModel.userDataCopy.value,
                                "TrackList/TrackTab/DetailedView",
                                "Track Tab: Detailed View Screen"
                            )
                        )
                    )
                }
            } else {
                // Compact View
                showTrackingCard(navController,
                    {
                        homeViewModel.onStoreBannerAction(trackItem)
                    }, trackItem, homeViewModel, showSnackBar, coroutineScope, false
                )
                // The compact variant follows the same rule: one event, attached to the first
                // valid item.
                if (index == firstValidIndex) LaunchedEffect(Unit) {

                    analytics.trackEvent(
                        "Track Tab: Compact View Screen", mapOf(
                            *buildTrackingPairs(
                                homeViewModel.userDataCopy.value,
                                "TrackList/TrackTab/CompactView",
                                "Track Tab: Compact View Screen"
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * Puts GroupedTrackingCards in a row. Its two-argument callback is forwarded to onGroupItemEvent.
 */
@Composable
fun TrackGroupItems(
    coroutineScope: CoroutineScope, navController: NavHostController,
    homeViewModel: HomeViewModel, index: Int, list: List<HomePageTrackItem>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit, size: Int
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GroupedTrackingCards(
            navController,
            { first, second -> homeViewModel.onGroupItemEvent(first, second) },
            list, index, homeViewModel, showSnackBar, coroutineScope, size
        )
    }
}

/**
 * Empty-state screen shown when all six grouped maps are empty.
 */
@Composable
fun TrackTabScreen(
    isHomeDataLoaded: Boolean,
    isSecondaryHomeDataLoaded: Boolean, navController: NavHostController,
    homeViewModel: HomeViewModel
) {
    // Together with the next condition this is exhaustive. Kotlin binds == before ||, so the
    // second test reduces to !isHomeDataLoaded || !isSecondaryHomeDataLoaded. Exactly one branch
    // runs, and TrackHeader appears once either way.
    if (isHomeDataLoaded && isSecondaryHomeDataLoaded) {
        TrackHeader(
            navController, homeViewModel
        )
    }
    if (!isHomeDataLoaded ||
        (isHomeDataLoaded &&
                !
                (isSecondaryHomeDataLoaded)) == true
    ) {
        TrackHeader(
            navController, homeViewModel
        )
        // The dismissed promo, and the en_US promo content, appear only while loading is
        // incomplete.
        showDismissedPromo(navController, homeViewModel, SourceScreenName.TRACK_TAB)

        if (AppConfig.localeTag == "en_US") {
            BuildTabContent(
                navController, false, isHomeDataLoaded,
                homeViewModel, SourceScreenName.TRACK_TAB
            )
        }
    }
    // Keyed on Unit, so the event fires each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.trackEvent(
            "Track Tab: First Time User Screen", mapOf(
                *buildTrackingPairs(
                    homeViewModel.userDataCopy.value,
                    "TrackList/TrackTab", "Track Tab: First Time User Screen"
                )
            )
        )
    }
}

/**
 * Six title strings and six image URLs are built in matching order. Changing the length or order
 * of one list moves it out of step with the other.
 */
@Composable
fun BuildTabContent(
    navController: NavController,
    shouldScroll: Boolean, isSecondaryDataLoaded: Boolean,
    homeViewModel: HomeViewModel, pageName: SourceScreenName
) {
    val titleKeys =
        listOf(
            stringResource(2131822093),
            stringResource(2131820806),
            stringResource(2131824263),
            stringResource(2131824901),
            stringResource(2131825576),
            stringResource(2131820744)
        )

    // Each URL is this base, then LocaleConfig.webContentPath, then an image name, joined by plain
    // concatenation. Any separator between path and name must therefore be part of those values.
    val webContentBaseUrl = "https://www.parcelco.example/assets/resources/webcontent/"
    // Banner images differ between the light and the dark theme
    val webUrlList = if (!ThemeChecker.isDark()) {
        listOf(
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.promotionImageLight,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.prepareShipmentImageLight,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.getStartedImageLight,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.subscribeEtaImageLight,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.schedulePickupImageLight,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.internationalImageLight
        )
    } else {
        listOf(
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.promotionImageDark,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.prepareShipmentImageDark,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.getStartedImageDark,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.subscribeEtaImageDark,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.schedulePickupImageDark,
            webContentBaseUrl + LocaleConfig.webContentPath + LocaleConfig.internationalImageDark
        )
    }

    showPromoSection(
        webUrlList, titleKeys, navController, shouldScroll, isSecondaryDataLoaded,
        homeViewModel, pageName
    )
}

/**
 * The pull gesture exists only once secondary data is loaded; before that the same list renders
 * without it. onRefresh hands the caller's scope to refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("SimpleDateFormat")
@Composable
fun PullToRefreshTrackTab(
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    coroutineScope: CoroutineScope,
    isSecondaryDataLoaded: Boolean
) {


    // Collected from the view model's flow, so the refresh spinner follows the refresh state.
    val isRefreshing by homeViewModel.isRefreshing.collectAsState()
    if (isSecondaryDataLoaded) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,

            onRefresh = {
                homeViewModel.refresh(coroutineScope)
            }, modifier = Modifier.fillMaxSize()
        ) {
            TrackTabList(coroutineScope, navController, showSnackBar, homeViewModel)
        }
    } else {
        TrackTabList(coroutineScope, navController, showSnackBar, homeViewModel)
    }
}

@Composable
fun UpdateHomeWidget(
    context: Context,
    state: HomeState,
    homeViewModel: HomeViewModel
) {
    // Runs only when widgetStatus equals the string Enabled. Secondary-loaded state selects the
    // tracking-data update; otherwise the delivered-data update runs.
    if (homeViewModel.widgetStatus == "Enabled") {
        if (homeViewModel.isSecondaryDataLoaded.value) {
            UpdateWidget(context, state, homeViewModel)
        } else {
            UpdateWidgetDetailed(context, state, homeViewModel)
        }
    }
}

/**
 * When delivered, widget to-me and recent lists are all empty, the widget is only reloaded.
 */
@Composable
fun UpdateWidget(
    context: Context,
    state: HomeState,
    homeViewModel: HomeViewModel
) {
    if (state.deliveredListKnown.isEmpty() &&
        state.toMeListForWidget.isEmpty() &&
        state.recentList.isEmpty()
    ) {
        // Each call creates a new receiver instance to drive the widget.
        MediumAppWidgetReceiver().reloadWidget(context)
    } else {
        // The to-me list is sent only when enrollmentStatus equals the string "01"; otherwise an
        // empty list is sent.
        val enrollmentStatusCode = homeViewModel.userDataCopy.value.enrollmentStatus
        // Deliver-by text is computed only for a non-null, non-empty toMeTab; otherwise an empty
        // string is sent.
        val toMeTab = state.homeResponse?.toMeTab
        // The summary text takes five strings; the first four are the resources used above as the
        // today, tomorrow, not-yet-scheduled and pending section titles.
        MediumAppWidgetReceiver().showTrackingData(
            context, state.deliveredListKnown,
            if (enrollmentStatusCode == "01") {
                state.toMeListForWidget
            } else emptyList(),
            homeViewModel.getWidgetTrackItems(),
            if (toMeTab != null && !toMeTab.isEmpty()
            ) HomeViewModel.getDeliverByText(toMeTab) else "",
            homeViewModel.getArrivingSummaryText(
                stringResource(2131821089),
                stringResource(2131821092),
                stringResource(2131824416),
                stringResource(2131824773),
                stringResource(2131822372)
            )
        )
    }

}

/**
 * Reloads only when both deliveredList and recentList are empty.
 */
@Composable
fun UpdateWidgetDetailed(
    context: Context,
    state: HomeState,
    homeViewModel: HomeViewModel
) {
    if (state.deliveredList.isEmpty() &&
        state.recentList.isEmpty()
    ) {
        MediumAppWidgetReceiver().reloadWidget(context)
    } else {
        // Only the first deliveredList element's bucketGroups are sent, and an empty list is sent
        // when there is none.
        MediumAppWidgetReceiver().showDeliveredTracking(
            context,
            if (!state.deliveredList.isEmpty())
                (state.deliveredList[0] as DeliveredTab).bucketGroups else emptyList(),
            homeViewModel.getWidgetTrackItems(),
            homeViewModel.getArrivingSummaryText(
                stringResource(2131821089),
                stringResource(2131821092),
                stringResource(2131824416),
                stringResource(2131824773),
                stringResource(2131822372)
            )
        )
    }

}

/**
 * True only when all six grouped maps are empty; recentList does not count.
 */
fun hasNoDeliveries(state: HomeState): Boolean {
    return state.arrivingTodayCustomerPickup.isEmpty() && state.arrivingToday.isEmpty() &&
            state.arrivingTomorrow.isEmpty() && state.futureDayList.isEmpty() &&
            state.notYetScheduledSorting.isEmpty() && state.pendingDeliveryList.isEmpty()
}

/**
 * Sets hasShownWhatsNew before dismissing anything, so later calls from either TrackTabBody effect
 * do nothing. Primary-loaded state dismisses the loaded prompts; otherwise the logged-in or
 * logged-out prompts are dismissed by login status.
 */
fun handlePromptFlags(homeViewModel: HomeViewModel) {
    if (!homeViewModel.hasShownWhatsNew) {
        homeViewModel.hasShownWhatsNew = true
        val isDataLoaded = homeViewModel.isPrimaryDataLoaded.value
        val isLoggedOut =
            homeViewModel.userDataCopy.value.loginStatus == LoginStatus.LoggedOut
        if (isDataLoaded) {
            // Safe calls skip prompts that are null.
            PromptRegistry.loadedPrompt?.dismiss()
            // Only the loaded prompt's reference and time are reset; the other registry entries
            // keep their references after dismissal.
            PromptRegistry.loadedPrompt = null
            PromptRegistry.loadedPromptTime = 0L
            PromptRegistry.loadedSecondaryPrompt?.dismiss()
        } else if (!isLoggedOut) {
            PromptRegistry.loggedInPrompt?.dismiss()
            PromptRegistry.loggedInSecondaryPrompt?.dismiss()
        } else {
            PromptRegistry.loggedOutPrompt?.dismiss()
        }
    }
}
