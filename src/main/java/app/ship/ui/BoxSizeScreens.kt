/*
 * Builds the Compose screens for choosing a package box size: a tabbed screen with a modal
 * information sheet, a scrolling sheet of favourite presets, and a fixed grid of five standard
 * sizes. Tapping a card starts analytics tracking in a coroutine without waiting for it, then
 * calls saveSelectedPackage to write a PackageItem into the previous back-stack entry's saved
 * state, then pops the back stack. The previous screen reads that result once it is current again.
 * Screens talk to each other only through saved-state keys: "selectedPackageItem",
 * "updateFavoritePresetItems", "isLogin" and "isHomeDataRefreshRequired". The tabbed screen copies
 * the pager's current page into selectedTabIndex, and that index decides which tab analytics are
 * logged.
 */
@file:JvmName("BoxSizeScreens")

package app.ship.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import theme.isDarkTheme
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.model.PackageItem
import components.ActionTextButton
import analytics2.AnalyticsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.shipping2.CardItem
import org.json.JSONObject
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings as AppSpacing
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsTracker
import app.support.ColorHelper
import app.support.dpToSp
import app.support.Logger2.logDebug
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.addressbook.viewmodel.PackageShipViewModel
import app.home.tabs.HomeTab
import app.home.tabs.HomeTab.AllPackagesCustomTab
import app.home.tabs.HomeTab.AllPackagesFavouritesTab
import app.home.tabs.HomeTab.AllPackagesPackagingTab
import app.home.tabs.HomeTabsContent
import app.home.RefreshHomeAction
import app.support.joinWithUnderscore
import app.preferences.ui.ContextActionLambda
import app.ui.ShipperDetailsSection
import app.ui.AppScaffold as ThemedScaffold
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle

/**
 * Renders one favourite preset card with an image, a title and subtitle column, and a trailing
 * text button. Tapping the card body and tapping the button do the same three steps: track, save,
 * pop. The card body passes the whole boxItems list, so "updateFavoritePresetItems" is written
 * back as well. The button passes null, so only "selectedPackageItem" is set.
 */
@Composable
fun BoxItemCard(
    modifier: Modifier,
    boxItem: CardItem,
    userDataPreference: UserDataPreference,
    navController: NavController,
    boxItems: List<CardItem>
) {
    val coroutineScope = rememberCoroutineScope()
    // The title is chosen in this order: the literal title, then the string resource in titleRes,
    // then "". An item with both null therefore shows an empty title and also saves "" as the
    // PackageItem title. The subtitle on the next line follows the same fallback.
    val title = (boxItem.title ?: boxItem.titleRes?.let { stringResource(it) }) ?: ""
    val subtitle = (boxItem.subtitle ?: boxItem.subtitleRes?.let { stringResource(it) }) ?: ""
    val containerColor = MaterialTheme.colorScheme.surface
    // Only the stroke colour follows the theme; the stroke width comes from the same dimension in
    // both branches.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.lightShape)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.darkShape)
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165315)
            )
            .clickable(
                onClickLabel = title + stringResource(2131824570),
                role = Role.Button
            ) {
                // Tracking is launched and not awaited. The save and the pop below run
                // synchronously in the same click, before that coroutine has run.
                coroutineScope.launch { trackBoxSizeSelection(boxItem, userDataPreference) }
                // The resolved title and subtitle go into the parameters named maxWeight and
                // maxPackages, which saveSelectedPackage stores as the PackageItem title and
                // subTitle.
                saveSelectedPackage(
                    boxItem.packageType, boxItem.kind, navController,
                    boxItem.length, boxItem.width, boxItem.height,
                    title, subtitle, boxItems
                )
                // The pop must follow saveSelectedPackage. After popping, previousBackStackEntry
                // no longer points at the screen that reads the selection, so the write would go
                // to the wrong entry or to none.
                navController.popBackStack()
            },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor),
        border = border
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(2131165659),
                    vertical = dimensionResource(2131165659)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is decorative for accessibility (null contentDescription). Its test tag is
            // a formatted string built from the item's image description resource.
            Image(
                painter = painterResource(boxItem.image),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(2131165378))
                    .width(dimensionResource(2131165378))
                    .testTag(stringResource(2131826252, stringResource(boxItem.imageDescriptionRes))),
                contentScale = ContentScale.Fit
            )
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(2131165315))
                    .weight(1f)
            ) {
                // The title sets its own text as the semantics contentDescription, so screen
                // readers read the resolved title, which may be the fallback "".
                Text(
                    text = title,
                    modifier = Modifier
                        .semantics { contentDescription = title }
                        .testTag(stringResource(2131826271, stringResource(boxItem.titleDescriptionRes))),
                    color = if (isDarkTheme()) AppColors.onDark else AppColors.titleText,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.W500,
                        lineHeight = dpToSp(dimensionResource(2131165443))
                    )
                )
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .semantics { contentDescription = subtitle }
                        .testTag(stringResource(2131826271, stringResource(boxItem.subtitleDescriptionRes))),
                    color = if (isDarkTheme()) AppColors.onDark else AppColors.text,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = dpToSp(dimensionResource(2131165862)),
                        fontWeight = FontWeight.W500,
                        lineHeight = dpToSp(dimensionResource(2131165443))
                    )
                )
            }
            // This runs the same path as the card click except for the last argument: with null
            // boxItems, the favourites list is not written back.
            ActionTextButton(null, stringResource(2131824978)) {
                coroutineScope.launch { trackBoxSizeSelection(boxItem, userDataPreference) }
                saveSelectedPackage(
                    boxItem.packageType, boxItem.kind, navController,
                    boxItem.length, boxItem.width, boxItem.height,
                    title, subtitle, null
                )
                navController.popBackStack()
            }
        }
    }
}

/**
 * Shows a header row (icon, section title, underlined link) above either the favourite cards or an
 * empty-state text. The header link runs ContextActionLambda with action code 1, using this
 * section's coroutine scope and controller.
 */
@Composable
fun FavoritesSection(
    userDataPreference: UserDataPreference,
    navController: NavController,
    boxItems: List<CardItem>?
) {
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier
        .padding(top = dimensionResource(2131165390))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231250),
                    contentDescription = stringResource(2131823494),
                    modifier = Modifier.testTag(stringResource(2131826252, stringResource(2131823516))),
                    tint = if (isDarkTheme()) AppColors.onDark else AppColors.text
                )
                Text(
                    text = stringResource(2131823084),
                    modifier = Modifier.padding(start = dimensionResource(2131166002)),
                    style = MaterialTheme.typography.titleMedium.copy(color = AppColors.text)
                )
            }
            Text(
                text = stringResource(2131820849),
                modifier = Modifier
                    .padding(start = dimensionResource(2131166002))
                    .clickable {
                        // Tapping the header link opens a new preset (ShipDestination.AddPreset), tracked first.
                        ContextActionLambda(coroutineScope, navController, userDataPreference, 1).invoke()
                    },
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.onDark else AppColors.link,
                    fontWeight = FontWeight.Light
                )
            )
        }
        // isNullOrEmpty smart-casts boxItems to non-null inside this branch. Both null and an
        // empty list take the else branch and show the empty-state text.
        if (!boxItems.isNullOrEmpty()) {
            val shownItems = remember { mutableStateListOf<Int>() }
            Column(modifier = Modifier
                .padding(top = dimensionResource(2131165318))
                .animateContentSize()) {
                // The remember and LaunchedEffect calls sit inside a loop with no key(), so their
                // state is matched by position. If the list is reordered or shrinks, a slot keeps
                // its visible flag while its boxItem changes. A changed boxItem re-runs that
                // slot's effect, because the effect is keyed on it.
                boxItems.forEachIndexed { index, boxItem ->
                    val visible = remember { mutableStateOf(false) }
                    // Each card fades in once its effect has run.
                    LaunchedEffect(boxItem) {
                        shownItems.add(index)
                        visible.value = true
                    }
                    // Every card's flag starts false, so nothing is shown on the first frame.
                    // AnimatedVisibility can then animate each card in when its effect sets the
                    // flag.
                    AnimatedVisibility(visible = visible.value) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The full list is passed so that tapping this card's body also writes
                            // the favourites back to the previous screen.
                            BoxItemCard(
                                modifier = Modifier.animateContentSize(),
                                boxItem = boxItem,
                                userDataPreference = userDataPreference,
                                navController = navController,
                                boxItems = boxItems
                            )
                        }
                    }
                }
            }
        } else {
            Text(
                text = stringResource(2131825471),
                modifier = Modifier.padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131166002),
                    end = dimensionResource(2131165318)
                ),
                style = MaterialTheme.typography.titleMedium.copy(color = AppColors.text)
            )
        }
    }}

/**
 * A full-size, vertically scrolling column that stacks the login prompt, favourites, a title bar
 * that opens the info sheet, and the standard size grid. A screen view is logged on entry, and the
 * system back press is intercepted.
 */
@Composable
fun BoxSizeBottomSheet(
    navController: NavController,
    entry: NavBackStackEntry,
    visible: Boolean,
    userDataPreference: UserDataPreference,
    openBottomSheet: () -> Job,
    boxItems: List<CardItem>?
) {
    // isLogin starts from visible and is shared with LoginPrompt, which may overwrite it from this
    // entry's "isLogin" saved state. While it is true, the prompt is hidden and a back press
    // writes the favourites back.
    val isLogin = remember { mutableStateOf(visible) }
    // With a Unit key, the effect runs once each time this composable enters composition, not on
    // recomposition. So the screen view is logged once per appearance.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackEvent(
            "Ship a Package: Package Selection - All Box Sizes: Recent & Presets - Screen",
            AnalyticsMapper.buildScreenViewParams(
                userDataPreference,
                "ShipAPackage/AllBoxSizes/RecentsAndPresets",
                "Ship a Package: Package Selection - All Box Sizes: Recent & Presets - Screen",
                "ShipAPackage",
                null,
                null
            )
        )
    }
    DisposableEffect(true) {
        onDispose { }
    }
    // On back, a logged-in user with a non-empty list gets the list stored under
    // "updateFavoritePresetItems" on the previous entry, as a card-body tap would do. In every
    // case the screen then pops. The write has to happen before the pop, while that entry is still
    // the previous one.
    BackHandler(enabled = true) {
        if (isLogin.value && !boxItems.isNullOrEmpty()) {
            navController.previousBackStackEntry?.savedStateHandle?.set("updateFavoritePresetItems", boxItems)
        }
        navController.popBackStack()
    }
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The call order sets the vertical order: prompt, favourites, title bar, grid.
        LoginPrompt(navController, entry, isLogin)
        FavoritesSection(userDataPreference = userDataPreference, navController = navController, boxItems = boxItems)
        SheetTitleBar(openBottomSheet)
        BoxSizeGrid(navController = navController, userDataPreference = userDataPreference)
    }
}

/**
 * Shows a login row only while isLogin is false. Tapping the underlined first text only pops back
 * and writes nothing to saved state. The second text is not clickable.
 */
@Composable
fun LoginPrompt(navController: NavController, entry: NavBackStackEntry, isLogin: MutableState<Boolean>) {
    val loginPrompt = ColorHelper.withAlpha(stringResource(2131823787))
    val registerPrompt = ColorHelper.withAlpha(stringResource(2131826929)
    )
    LaunchedEffect(Unit) {
        // get returns null when "isLogin" was never set, so let skips and isLogin keeps the value
        // passed in. A stored false shows the prompt even if visible was true. The read happens
        // once per entry into composition.
        entry.savedStateHandle.get<Boolean>("isLogin")?.let { isLogin.value = it }
    }
    // When isLogin turns true, the row animates out instead of vanishing at once.
    AnimatedVisibility(visible = !isLogin.value) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(2131165318))) {
            Text(
                text = stringResource(2131823784),
                modifier = Modifier
                    .padding(end = AppSpacing().small)
                    .semantics { contentDescription = loginPrompt }
                    .testTag(stringResource(2131826254, stringResource(2131823789)))
                    .clickable { navController.popBackStack() },
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.onDark else AppColors.titleText,
                    fontWeight = FontWeight.W600
                )
            )
            Text(
                text = stringResource(2131826929),
                modifier = Modifier
                    .padding(end = AppSpacing().extraSmall)
                    .semantics { contentDescription = registerPrompt }
                    .testTag(stringResource(2131826254, stringResource(2131826932))),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.onDark else AppColors.titleText
                )
            )
        }
    }
}

/**
 * Renders the information link as a title text and an icon. Both call openBottomSheet, and the Job
 * it returns is ignored.
 */
@Composable
fun SheetTitleBar(openBottomSheet: () -> Job) {
    val title = ColorHelper.withAlpha(stringResource(2131826715))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165317)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131826715),
            modifier = Modifier
                .semantics { contentDescription = title }
                .semantics { heading() }
                .testTag(stringResource(2131826254, stringResource(2131826716)))
                .clickable { openBottomSheet() },
            color = if (isDarkTheme()) AppColors.onDark else AppColors.link,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight(400),
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
        )
        Icon(
            painter = painterResource(2131231416),
            contentDescription = stringResource(2131823494),
            modifier = Modifier
                .padding(start = dimensionResource(2131165661))
                .testTag(stringResource(2131826252, stringResource(2131823516)))
                .clickable(role = Role.Button) { openBottomSheet() },
            tint = if (isDarkTheme()) AppColors.onDark else AppColors.iconTint)
    }
}

/**
 * A plainer card used by the standard grid. It has no trailing button, no test tags and default
 * text styles. Its click always passes null boxItems, so only "selectedPackageItem" is written
 * before popping.
 */
@Composable
fun BoxItemCardWithContent(
    modifier: Modifier,
    boxItem: CardItem,
    userDataPreference: UserDataPreference,
    navController: NavController,
    // Not rendered; the card body is fixed.
    content: @Composable ColumnScope.() -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Uses the same fallback as BoxItemCard: title, then titleRes, then "". The resolved value is
    // what gets saved, even though the click label below reads boxItem.title directly.
    val title = (boxItem.title ?: boxItem.titleRes?.let { stringResource(it) }) ?: ""
    val subtitle = (boxItem.subtitle ?: boxItem.subtitleRes?.let { stringResource(it) }) ?: ""
    val containerColor = MaterialTheme.colorScheme.surface
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.lightShape)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.darkShape)
    }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165315)
            )
            .clickable(
                onClickLabel = boxItem.title + stringResource(2131824570),
                role = Role.Button
            ) {
                coroutineScope.launch { trackBoxSizeSelection(boxItem, userDataPreference) }
                saveSelectedPackage(
                    boxItem.packageType, boxItem.kind, navController,
                    boxItem.length, boxItem.width, boxItem.height,
                    title, subtitle, null
                )
                navController.popBackStack()
            },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor),
        border = border
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(2131165659),
                vertical = dimensionResource(2131165659)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(boxItem.image),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(2131165378))
                    .width(dimensionResource(2131165378)),
                contentScale = ContentScale.Fit
            )
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(2131165315))
                    .weight(1f)
            ) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                Text(text = subtitle, style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}

/**
 * Builds the five standard size cards on every composition. They must be built here because
 * stringResource can only be called from a composable. Each entry's integer runs 1 to 5, matching
 * the kind cases in trackBoxSizeSelection. For example, the "large" entry carries 4, so tapping it
 * logs the large-size event and saves a PackageItem whose type is 4 and whose stdTypeId is "4".
 */
@Composable
fun BoxSizeGrid(navController: NavController, userDataPreference: UserDataPreference) {
    val sizes = listOf(
        CardItem(
            "extra_small", 2131231395,
            stringResource(2131823063) + " " + stringResource(2131823062), null,
            stringResource(2131823064), null,
            2131823061, 2131823061, 2131823059, 1, "02", "8", "6", "2"
        ),
        CardItem(
            "small", 2131231543,
            stringResource(2131826044) + " " + stringResource(2131826043), null,
            stringResource(2131826045), null,
            2131826042, 2131826042, 2131826040, 2, "02", "12", "9", "2"
        ),
        CardItem(
            "medium", 2131231439,
            stringResource(2131824009) + " " + stringResource(2131824008), null,
            stringResource(2131824010), null,
            2131824007, 2131824007, 2131824005, 3, "02", "13", "11", "2"
        ),
        CardItem(
            "large", 2131231423,
            stringResource(2131823658) + " " + stringResource(2131823657), null,
            stringResource(2131823659), null,
            2131823656, 2131823656, 2131823654, 4, "02", "15", "11", "6"
        ),
        CardItem(
            "extra_large", 2131231394,
            stringResource(2131823055) + " " + stringResource(2131823054), null,
            stringResource(2131823056), null,
            2131823053, 2131823053, 2131823051, 5, "02", "18", "12", "6"
        )
    )
    Column(modifier = Modifier.animateContentSize()) {
        val shownItems = remember { mutableStateListOf<Int>() }
        // As in FavoritesSection, remember and LaunchedEffect inside the loop are matched by
        // iteration position. This list always has five entries, so each slot stays with the same
        // size.
        for (index in sizes.indices) {
            val expanded = remember { mutableStateOf(false) }
            val boxItem = sizes[index]
            // Each card fades in once its effect has run.
            LaunchedEffect(boxItem) {
                shownItems.add(index)
                expanded.value = true
            }
            // Each card shows only after its own effect sets expanded to true after the first
            // composition. animateContentSize on the parent column smooths the growth as cards
            // appear one by one.
            AnimatedVisibility(visible = expanded.value) {
                BoxItemCardWithContent(
                    modifier = Modifier.animateContentSize(),
                    boxItem = boxItem,
                    userDataPreference = userDataPreference,
                    navController = navController
                )
            }
        }
    }
}

/**
 * Writes the selection into the previous back-stack entry's saved state (the screen that reads it
 * once this one is popped). Callers run this before popBackStack(), while that entry is still the
 * previous one. The
 * parameter named setWidth receives the card's kind (1 to 5 in the grid). It is stored both as
 * typeIndex and as its string form in rawName, so kind 3 gives rawName "3".
 */
fun saveSelectedPackage(
    packageType: String?,
    setWidth: Int,
    navController: NavController,
    length: String,
    width: String,
    height: String,
    maxWeight: String?,
    maxPackages: String?,
    boxItems: List<CardItem>?
) {
    // The first four values are positional and the rest are named. maxWeight and maxPackages
    // become title and subTitle, and every caller in this file passes the card's display title and
    // subtitle into them.
    val selectedPackageItem = PackageItem(
        packageType,
        length,
        width,
        height,
        title = maxWeight,
        subTitle = maxPackages,
        stdTypeId = setWidth.toString(),
        type = setWidth
    )
    // The debug log prints the whole PackageItem through its toString.
    logDebug("AllBox Compose FavoriteTabUi Setting PackageItem : $selectedPackageItem")
    // The safe calls make both writes no-ops when there is no previous entry, for example when
    // this screen is the root of the back stack.
    navController.previousBackStackEntry?.savedStateHandle?.set("selectedPackageItem", selectedPackageItem)
    // A null or empty list skips the favourites key, so whatever the previous entry already holds
    // under "updateFavoritePresetItems" is left unchanged.
    if (!boxItems.isNullOrEmpty()) {
        navController.previousBackStackEntry?.savedStateHandle?.set("updateFavoritePresetItems", boxItems)
    }
}

/**
 * Maps a card kind to a screen path and event name and sends them through sendSimpleRate. Because
 * when is used as a statement it needs no else, so any kind outside 1 to 5, such as 0 or 6, sends
 * nothing.
 */
fun trackBoxSizeSelection(
    boxItem: CardItem,
    userDataPreference: UserDataPreference
) {
    when (boxItem.kind) {
        1 -> sendSimpleRate(userDataPreference,
            "ShipAPackage/AllBoxSizes/Favorites/SimpleRateExtSmall",
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Simple Rate: Ext Small"
        )
        2 -> sendSimpleRate(userDataPreference,
            "ShipAPackage/AllBoxSizes/Favorites/SimpleRateSmall",
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Simple Rate: Small"
        )
        3 -> sendSimpleRate(userDataPreference,
            "ShipAPackage/AllBoxSizes/Favorites/SimpleRateMedium",
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Simple Rate: Medium"
        )
        4 -> sendSimpleRate(userDataPreference,
            "ShipAPackage/AllBoxSizes/Favorites/SimpleRateLarge",
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Simple Rate: Large"
        )
        5 -> sendSimpleRate(userDataPreference,
            "ShipAPackage/AllBoxSizes/Favorites/SimpleRateExtLarge",
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Simple Rate: Ext Large"
        )
    }
}

/**
 * Builds one parameter map and reports it to two sinks. LanvoTro.sendEvent always receives code
 * 72, the event name and a JSONObject made from the map. The Analytics logger receives it only
 * when the tracker is enabled and getInstance() is non-null. For every kind, the second argument
 * is the screen path and the third is the event name.
 */
private fun sendSimpleRate(
    userDataPreference: UserDataPreference,
    based: String,
    simpleRateExtSmall: String
) {
    val params = AnalyticsMapper.buildSimpleScreenViewParams(
        userDataPreference,
        based,
        simpleRateExtSmall,
        "ShipAPackage")
    LanvoTro.sendEvent(72, simpleRateExtSmall, JSONObject(params))
    // Analytics and AnalyticsTracker are the same class imported under two names, so the enabled
    // flag and getInstance belong to one class.
    if (AnalyticsTracker.enabled) {
        Analytics.getInstance()?.log(AnalyticsEvent(simpleRateExtSmall, params))
    }
}

/**
 * The top-bar row for the all-box-sizes screen. Its title and automation name both pass through
 * joinWithUnderscore, and tapping its icon runs onNavigation.
 */
@Composable
fun NavigationButton(onNavigation: () -> Unit) {
    val backStackEntryForBoxSize = stringResource(R.string.backstackentryname_boxsize)
    ShipperDetailsSection(
        title = joinWithUnderscore(stringResource(R.string.all_box_sizes)),
        titleAutomationName = joinWithUnderscore(stringResource(R.string.backstackentryname_boxsize)),
        icon = painterResource(R.drawable.search_box),
        description = backStackEntryForBoxSize,
        onIconClick = onNavigation,
        automationId = stringResource(R.string.choose_appropriate_shipping_box),
        contentDescription = stringResource(R.string.all_box_sizes_description),
    )
}

/**
 * A three-tab pager screen (favourites, custom, packaging) with a top bar and a modal information
 * sheet. The sheet is composed only while openBottomSheet is true. It is shown by
 * openBottomSheetWithInformation and removed by closeBottomSheet once its hide animation leaves it
 * invisible. Pager page changes update selectedTabIndex and log analytics for tabs 1 and 2.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllBoxSizesScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    entryFieldViewModel: EntryFieldViewModel,
    packageShipViewModel: PackageShipViewModel,
    homeData: List<CardItem>?,
) {
    // toRoute decodes the typed route arguments stored in this back-stack entry. isLoggedIn then
    // feeds both the favourites tab and the initial banner state.
    val args = entry.toRoute<ShipDestination.AllBoxSizesScreen>()
    val isLoggedIn = args.isLoggedIn

    // With skipPartiallyExpanded set, show() goes straight to the fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var openBottomSheet by remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // The sheet is hidden with its animation, and openBottomSheet is cleared only if the sheet is
    // no longer visible when that job completes. If hiding is cancelled while the sheet is still
    // showing, it stays composed. The lambda returns the handle from invokeOnCompletion, which is
    // the type InfoBanner expects.
    val closeBottomSheet: () -> DisposableHandle = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                openBottomSheet = false
            }
        }
    }

    // The flag is set first so the ModalBottomSheet enters composition, then show() animates it
    // open. The soft keyboard is hidden beforehand. The launched Job is returned, and
    // SheetTitleBar ignores it.
    val openBottomSheetWithInformation: () -> Job = {
        keyboardController?.hide()
        openBottomSheet = true
        scope.launch { sheetState.show() }
    }

    // Starts at 0 and changes only in the pager collector below. The packaging tab receives its
    // current value when the tabs list is rebuilt on recomposition.
    val selectedTabIndex = remember {
        mutableIntStateOf(0)
    }

    // The list order fixes the page indices: 0 favourites, 1 custom, 2 packaging. The analytics
    // branches below depend on these indices. The cast requires userDataPreference to hold a
    // UserDataPreference and throws if it holds null.
    val tabs = listOf(
        AllPackagesFavouritesTab(
            navController = navController,
            entry = entry,
            isLoggedIn = isLoggedIn,
            userDataPreference = entryFieldViewModel.userDataPreference.value as UserDataPreference,
            openBottomSheetWithInformation,
            favBoxItems = homeData
        ),
        AllPackagesCustomTab(entryFieldViewModel, navController, openBottomSheetWithInformation),
        AllPackagesPackagingTab(navController, packageShipViewModel, selectedTabIndex.intValue)
    )

    // The page count lambda reads tabs.size, which is 3.
    val pagerState = rememberPagerState { tabs.size }

    // The banner flag starts from isLoggedIn and is overwritten below when a refresh flag is found
    // in saved state.
    val bannerVisible = remember { mutableStateOf(isLoggedIn) }

    // Picks up the refresh flag left in the saved state by the next screen
    LaunchedEffect(Unit) {
        // The key is checked on this entry's handle, but the value is read from the controller's
        // current entry. A present key holding null makes the banner false, and the !! requires a
        // current entry to exist.
        if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
            bannerVisible.value = navController.currentBackStackEntry!!.savedStateHandle
                .get<Boolean>("isHomeDataRefreshRequired") ?: false
        }
    }

    // snapshotFlow emits the current page first (0 at start) and again on each change, so page 0
    // logs nothing. Each move to page 1 or 2, including a return to it, logs a click event and a
    // screen view again. The user preference is re-read and re-cast on each emission.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect {
                selectedTabIndex.intValue = it
                val userDataPreference = entryFieldViewModel.userDataPreference.value as UserDataPreference
                when (selectedTabIndex.intValue) {
                    1 -> {
                        val analyticsEventObject = AnalyticsMapper.buildEventMap(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/CustomTabClick",
                            "Ship a Package: Package Details - All Box Sizes - Custom",
                            "ShipAPackage"
                        )
                        Analytics.trackEvent(
                            "Ship a Package: Package Details - All Box Sizes - Custom",
                            analyticsEventObject
                        )

                        val analyticsPageObject = AnalyticsMapper.buildScreenViewParams(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/Custom",
                            "Ship a Package: Package Selection - All Box Types: Custom Screen",
                            "ShipAPackage",
                            null,
                            null
                        )

                        Analytics.logEvent("Ship a Package: Package Selection - All Box Types: Custom Screen", analyticsPageObject)
                    }
                    2 -> {
                        val analyticsEventObject = AnalyticsMapper.buildEventMap(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/UpsPackagingTabClick",
                            "Ship a Package: Package Details - All Box Sizes - UPS Boxes",
                            "ShipAPackage"
                        )
                        Analytics.trackEvent(
                            "Ship a Package: Package Details - All Box Sizes - UPS Boxes",
                            analyticsEventObject
                        )

                        val analyticsPageObject = AnalyticsMapper.buildScreenViewParams(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/UpsPackaging",
                            "Ship a Package: Package Selection - All Box Sizes: UPS Boxes Screen",
                            "ShipAPackage",
                            null,
                            null
                        )

                        Analytics.logEvent("Ship a Package: Package Selection - All Box Sizes: UPS Boxes Screen", analyticsPageObject)
                    }
                }
            }
    }

    // The effect is keyed on a constant, so it is set up once per entry into composition, and its
    // dispose callback does nothing.
    DisposableEffect(true) {
        onDispose { }
    }

    ThemedScaffold(
        modifier = coil3.compose.k_2.c(Modifier),
        topBar = {
            NavigationButton {
                // The top-bar icon runs RefreshHomeAction with the banner state, the controller
                // and homeData.
                RefreshHomeAction(bannerVisible, navController, homeData).invoke()
            }
        },
        content = {
            Column(
                modifier = coil3.compose.k_2.c(Modifier
                    .fillMaxSize())
                    .padding(it)
                    .background(MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // TabRow gets the same pagerState whose page drives selectedTabIndex, so the
                // highlighted tab and the analytics index come from one source.
                TabRow(tabs, selectedTabIndex.intValue, pagerState)
            }
        }
    )

    // A scrim tap or swipe-down dismissal goes through closeBottomSheet, so the flag is cleared
    // only after the hide finishes. There is no drag handle, and the scrim is black at 32% alpha.
    if (openBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { closeBottomSheet() },
            sheetState = sheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null,
            content = {
                InfoBanner(scope, closeBottomSheet)
            },
        )
    }
}

/**
 * Chooses the tab strip background for the current theme and passes the tabs, pager state and
 * selected index to HomeTabsContent.
 */
@Composable
fun TabRow(
    tabItems: List<HomeTab>,
    selectedTabIndex: Int,
    pageState: PagerState,
) {
    val colors = if (isDarkTheme()) AppColors.TabRowBackgroundDark
    else AppColors.TabRowBackgroundLight

    HomeTabsContent(
        modifier = coil3.compose.k_2.c(Modifier)
            .fillMaxWidth()
            .background(colors),
        tabItems = tabItems,
        pagerState = pageState,
        selectedTabIndex = selectedTabIndex
    )
}

/**
 * Shows the information sheet's body with a height capped by a dimension resource. Confirming the
 * dialog calls onClick, which from AllBoxSizesScreen is closeBottomSheet, so the sheet hides and
 * is then removed.
 */
@Composable
fun InfoBanner(scope: CoroutineScope, onClick: () -> DisposableHandle) {
    Box(modifier = Modifier.heightIn(max = dimensionResource(R.dimen.banner_outer_padding))) {
        val bannerTitle = stringResource(R.string.negotiated_rates_subheader_text)
        val bannerBody = stringResource(R.string.negotiated_rates_info)
        ConfirmDialog(scope, bannerTitle, bannerBody) { onClick() }
    }
}
