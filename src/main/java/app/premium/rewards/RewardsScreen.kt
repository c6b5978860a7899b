/*
 * Renders the rewards feature in Compose. The route-level RewardsScreen sends load errors to a
 * snackbar and hands off to RewardsNavHost. RewardsNavHost asks the events object to load points
 * once, then lays out the banner, an optional content slot and the tabbed list inside AppScaffold.
 * RewardsTabbedContent holds the selected tab and one expanded flag per filter, and passes one
 * filter's slice to RewardsSection, which shows at most three rows until its ClaimFooter toggles
 * the flag. ImsStartupScreen and the other RewardsScreen overload gate a content slot on a load
 * status through DataStateHandler.
 */
package app.premium.rewards

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import cardstyle.CardStyle
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import app.ui.AppScaffold
import components.FilledCard
import ims.ImsApiState
import ims.ImsStartupUiState
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import androidx.compose.material3.SnackbarDuration
import app.screen.compose.DataState
import app.ui.theme2.AppColors
import app.checkout3.ResourceState
import meltevex.RewardsUiState
import app.ui.noop.RewardDirection
import app.ui.noop.RewardFilter
import app.ui.noop.RewardPointsModel
import app.ui.noop.RewardsPointsUiState
import app.ui.noop.RewardsScreenEvents
import app.ui.noop.RewardsScreenState
import app.screen.compose.DataStateHandler
import theme.isDarkTheme as isAppInDarkTheme
import app.support.joinWithUnderscore as buttonDescription
import app.support.dpToSp
import app.support.joinWithUnderscore as joinDescriptions

// ── ImsStartupScreen ────────────────────────────────────────────────────────────

@Composable
@Suppress("StringLiteralDuplication")
fun ImsStartupScreen(
    imsStartupApiState: ImsApiState<ImsStartupUiState>,
    content: (@Composable (ImsStartupUiState) -> Unit)?,
    navigate: () -> Unit,
) {
    // Passes the wrapped data's status to DataStateHandler with an empty lambda, a lambda that
    // calls navigate, and the content slot; which lambda runs for which status is decided inside
    // DataStateHandler.
    DataStateHandler(
        imsStartupApiState.data.status,
        {},
        {
            // Keyed on Unit, so navigate runs once each time this branch enters composition rather
            // than on every recomposition; calling navigate straight from the composable body
            // would repeat it on each recomposition.
            LaunchedEffect(Unit) {
                navigate()
            }
        },) {
        // A null content slot renders nothing, while the status handling above still applies.
        content?.invoke(imsStartupApiState.data)
    }
}

// ── RewardsBanner ────────────────────────────────────────────────────────────

@Composable
fun RewardsBanner(
    imsStartupState: RewardsPointsUiState,
    modifier: Modifier = Modifier,
) {
    // Shows the three totals exactly as the state's string fields give them, with no formatting
    // here: available points on the first line, then earned and redeemed side by side.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
    ) {
        Column {
            Text(
                text = imsStartupState.totalPointsAvailable,
                style = MaterialTheme.typography.bodyLarge,
            )
            Row {
                Text(
                    text = imsStartupState.totalPointsEarned,
                )
                Text(
                    text = imsStartupState.totalPointsRedeemed,
                )
            }
        }
    }
}

// ── RewardsTabbedContent ─────────────────────────────────────────────────────────────

@Composable
@Suppress("LongMethod")
fun RewardsTabbedContent(
    rewardsScreenEvents: RewardsScreenEvents?,
    rewardTileModels: List<RewardPointsModel>?,
) {
    // Titles are read in composition, and their order fixes the indices 0, 1 and 2 that the when
    // below maps to ALL, EARNED and REDEEMED; reordering them without changing the when would put
    // the wrong list under a title.
    val tabs = listOf(
        stringResource(2131826317),
        stringResource(2131824923),
        stringResource(2131824925),
    )
    // The selected index starts at the first tab and is held by remember, not rememberSaveable, so
    // it resets if this composable leaves composition.
    var selectedTab by remember {
        mutableIntStateOf(0)
    }
    // Keeps one expanded flag per filter, so expanding the EARNED list leaves ALL and REDEEMED
    // collapsed, and each tab keeps its own flag when switching. The map is observable state, so a
    // toggle recomposes the section that reads it.
    val expandedState = remember {
        mutableStateMapOf(
            RewardFilter.ALL to false,
            RewardFilter.EARNED to false,
            RewardFilter.REDEEMED to false,
        )
    }
    // True for both null and empty lists, yet the two differ below: an empty list shows the empty
    // message, while null shows neither a list nor a message.
    val isEmptyState = rewardTileModels.isNullOrEmpty()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(2131165861)),
    ) {
        Text(
            text = stringResource(2131824206),
            modifier = Modifier.padding(dimensionResource(2131165318)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isAppInDarkTheme()) AppColors.White else AppColors.Black,
                fontSize = dpToSp(dimensionResource(2131166007)),
                fontWeight = FontWeight.Bold,
            ),
        )
        // The tab row and its spacer are left out while there is nothing to list, so tabs appear
        // only once a non-empty list arrives.
        if (!isEmptyState) {
            ScrollableTabRow(
                selectedTabIndex = selectedTab,
                modifier = Modifier.lanvoTroWhitelist(),
                containerColor = Color.Transparent,
                edgePadding = dimensionResource(2131165861),
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = with(TabRowDefaults) {
                            // Indexes the tab positions with the selected tab; this stays in range
                            // because selectedTab is only set by the forEachIndexed below, over
                            // the same three titles.
                            Modifier.tabIndicatorOffset(tabPositions[selectedTab])
                        },
                    )
                },
                divider = {},
            ) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        modifier = Modifier,
                    ) {
                        Text(
                            text = title,
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(2131165317)),
            )
        }
        // Only this inner column scrolls, so a long expanded list and the action button can be
        // scrolled while the heading and tabs above stay in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131166002),
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165318),
                )
                .verticalScroll(rememberScrollState()),
        ) {
            if (!isEmptyState) {
                // Every branch passes the full list plus its filter, and RewardsSection does the
                // filtering. Each toggle reads its flag null-safely, so a missing key counts as
                // collapsed and flips to expanded.
                when (selectedTab) {
                    0 -> RewardsSection(
                        rewardsPoints = rewardTileModels,
                        filter = RewardFilter.ALL,
                        expanded = expandedState[RewardFilter.ALL] == true,
                        onToggle = { expandedState[RewardFilter.ALL] = !(expandedState[RewardFilter.ALL] ?: false) },
                    )

                    1 -> RewardsSection(
                        rewardsPoints = rewardTileModels,
                        filter = RewardFilter.EARNED,
                        expanded = expandedState[RewardFilter.EARNED] == true,
                        onToggle = {
                            expandedState[RewardFilter.EARNED] = !(expandedState[RewardFilter.EARNED] ?: false)
                        },
                    )

                    2 -> RewardsSection(
                        rewardsPoints = rewardTileModels,
                        filter = RewardFilter.REDEEMED,
                        expanded = expandedState[RewardFilter.REDEEMED] == true,
                        onToggle = {
                            expandedState[RewardFilter.REDEEMED] = !(expandedState[RewardFilter.REDEEMED] ?: false)
                        },
                    )
                }
            } else if (rewardTileModels != null) {
                // Reached only for a non-null empty list; the same string serves as the icon's
                // content description and as the visible message.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(id = 2131231479),
                        contentDescription = stringResource(2131822300),
                        modifier = Modifier.size(dimensionResource(2131165959)),
                        tint = Color.Unspecified,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(2131165860)))
                    Text(
                        text = stringResource(2131822300),
                        modifier = Modifier.padding(vertical = dimensionResource(2131165318)),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (isAppInDarkTheme()) AppColors.White else AppColors.Black,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            textAlign = TextAlign.Center,
                            lineHeight = dpToSp(dimensionResource(2131165452)),
                        ),
                    )
                }
            }
            // The context is read here during composition and captured by the click lambda,
            // because composition locals cannot be read inside onClick. The button is shown
            // whatever the list state, null included, and does nothing when the events object is
            // null.
            val context = LocalContext.current
            ActionButton(
                onClick = {
                    rewardsScreenEvents?.onRedeem(context)
                },
            )
        }
    }
}

/**
 * Renders one filter's slice of the entries in a card, capped at three rows while collapsed, with
 * a footer to lift the cap when there are more than three.
 */
@Composable
fun RewardsSection(
    rewardsPoints: List<RewardPointsModel>,
    filter: RewardFilter,
    expanded: Boolean,
    onToggle: () -> Unit,
) {
    // The result is cached per filter and list instance, so a new list object recomputes it. ALL
    // keeps the list as it is; the other filters keep entries whose pointType equals the filter.
    // For example, five entries with two EARNED give two rows on the EARNED tab.
    val filterRewardPoints = remember(filter, rewardsPoints) {
        when (filter) {
            RewardFilter.ALL -> rewardsPoints
            RewardFilter.EARNED, RewardFilter.REDEEMED -> rewardsPoints.filter {
                it.pointType == filter
            }
        }
    }
    // An empty slice shows only the message, in the secondary text colour; the early return below
    // means no card or footer is emitted.
    if (filterRewardPoints.isEmpty()) {
        Text(
            text = stringResource(2131822300),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(2131165390)),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.SecondaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(dimensionResource(2131165452)),
            ),
        )
        return
    }
    // For example, seven entries collapsed show entries 0 to 2 plus the footer, and expanded show
    // all seven. With exactly three entries there is no footer and nothing is hidden.
    val hasMoreThanThree = filterRewardPoints.size > 3
    val visibleClaims =
        if (hasMoreThanThree && !expanded) {
            filterRewardPoints.take(3)
        } else {
            filterRewardPoints
        }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(2131165655)),
        colors = CardDefaults.cardColors(
            containerColor = if (isAppInDarkTheme()) AppColors.CardDark else AppColors.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(2131165394)),
        border = BorderStroke(
            dimensionResource(2131165373),
            if (isAppInDarkTheme()) AppColors.BorderDark else AppColors.BorderLight,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131166002),
                    end = dimensionResource(2131165318),
                ),
        ) {
            // Every row except the last gets a divider; when the footer follows, the last row gets
            // one as well.
            visibleClaims.forEachIndexed { index, claim ->
                RewardItemRow(
                    item = claim,
                    showDivider = index != visibleClaims.lastIndex || hasMoreThanThree,
                )
            }
            if (hasMoreThanThree) {
                ClaimFooter(
                    expanded = expanded,
                    onClick = onToggle,
                )
            }
        }
    }
}

// ── RewardsAmountRow ────────────────────────────────────────────────────────

@Composable
@JvmName("RewardsAmountRow")
fun RewardsAmountRow(
    @DrawableRes icon: Int,
    label: String,
    value: String,
    modifier: Modifier,
    showSign: Boolean,
    isPositive: Boolean = true,
    valueColor: Color,
) {
    // Stacks the icon, the value and the label, centred; the label doubles as the icon's content
    // description.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(dimensionResource(2131165959)),
            tint = Color.Unspecified,
        )

        Spacer(modifier = Modifier.height(dimensionResource(2131165860)))

        Text(
            text = buildString {
                // The sign is added only when showSign is set, and isPositive, which defaults to
                // true, picks plus or minus. For example, value 250 with showSign true and
                // isPositive false shows -250; the value is otherwise appended as given.
                if (showSign) append(if (isPositive) "+" else "-")
                append(value)
            },
            style = MaterialTheme.typography.headlineMedium.copy(
                color = valueColor,
                fontSize = dpToSp(dimensionResource(2131165904)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(2131165451)),
            ),
        )

        Spacer(modifier = Modifier.height(dimensionResource(2131165860)))

        // The label's width is capped, its height is fixed and it wraps to at most two lines; its
        // colour is white at 85% alpha in both themes.
        Text(
            text = label,
            modifier = Modifier
                .widthIn(max = dimensionResource(2131165913))
                .height(dimensionResource(2131165451)),
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall.copy(
                color = AppColors.White.copy(alpha = 0.85f),
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(dimensionResource(2131165443)),
            ),
        )
    }
}

// ── ActionButton ────────────────────────────────────────────────────────────

@Composable
fun ActionButton(
    onClick: () -> Unit,
) {
    // One string resource feeds the title, the accessibility description through buttonDescription
    // and the argument of the formatted test tag, so changing it changes all three.
    val description = buttonDescription(stringResource(2131826004))
    val actionText = stringResource(
        id = 2131826004,
    )

    // The semantics modifier sets the card's content description without merging descendants, and
    // the separate title and subtitle descriptions are built with joinDescriptions; a tap goes
    // straight to the caller's onClick.
    FilledCard(
        title = actionText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165274))
            .semantics(mergeDescendants = false) { contentDescription = description }
            .testTag(stringResource(2131826242, stringResource(2131826004))),
        style = CardStyle.FILLED,
        onClick = onClick,
        icon = painterResource(id = 2131231406),
        subtitle = buttonDescription(stringResource(2131823182)),
        subtitleDescription = joinDescriptions(stringResource(2131823180), stringResource(2131826252)),
        titleDescription = joinDescriptions(stringResource(2131826004), stringResource(2131826271)),
    )
}

/**
 * Draws one entry: title and subtitle on the left, points on the right, with an optional divider
 * underneath.
 */
@Composable
fun RewardItemRow(
    item: RewardPointsModel,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    val pointsColor = if (isAppInDarkTheme()) AppColors.White else AppColors.Black
    // The sign comes from direction, but pointType decides whether it is shown at all, so an entry
    // whose pointType is ALL shows its points unsigned.
    val sign = if (
        item.direction == RewardDirection.EARNED
    ) "+" else "-"
    // A detail that is not blank takes precedence; a null detail, an empty one or one of only
    // spaces falls back to the string from titleResId.
    val displayTitle = if (item.detail.isNullOrBlank()) {
        stringResource(id = item.titleResId)
    } else {
        item.detail
    }
    // For example, pointType EARNED with points 40 gives +40 when direction is EARNED and -40 for
    // any other direction.
    val displayPoints = when (item.pointType) {
        RewardFilter.EARNED, RewardFilter.REDEEMED -> "$sign${item.points}"
        else -> item.points
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 gives the text column all the leftover width, so the points keep their
            // natural width at the right edge; the title is cut to one line with an ellipsis
            // instead of pushing the points aside.
            Column(
                modifier =
                Modifier.weight(
                    weight = 1f,
                ),
            ) {
                Text(
                    text = displayTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (isAppInDarkTheme()) AppColors.White else AppColors.Black,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(2131165452)),
                    ),
                )
                Text(
                    text = item.subtitle,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = AppColors.SecondaryText,
                        fontSize = dpToSp(dimensionResource(2131165862)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(2131165443)),
                    ),
                )
            }
            Text(
                text = displayPoints,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = pointsColor,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(2131165452)),
                ),
            )
        }
        if (showDivider) {
            HorizontalDivider(
                thickness = dimensionResource(2131165373),
                color = if (isAppInDarkTheme()) AppColors.DividerDark else AppColors.BorderLight,
            )
        }
    }
}

/**
 * Composes the content slot through DataStateHandler, keyed on the load status. BackHandler sits
 * inside that content lambda, so back presses are intercepted only while DataStateHandler composes
 * it.
 */
@Composable
@Suppress("StringLiteralDuplication")
fun RewardsScreen(
    melteVexState: ResourceState<RewardsUiState>,
    content: (@Composable (RewardsUiState) -> Unit)?,
    onBackPressed: () -> Unit,
) {
    DataStateHandler(
        melteVexState.data.status,
        {},) {
        BackHandler(onBack = onBackPressed)
        content?.invoke(melteVexState.data)
    }
}

/**
 * The rewards screen as its route shows it: the totals and the transactions in the host's
 * scaffold. A failed load's message goes to the snackbar.
 */
@Composable
fun RewardsScreen(
    navController: NavController,
    rewardsScreenState: RewardsScreenState,
    rewardsScreenEvents: RewardsScreenEvents,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // The context is taken during composition because errorMessage needs it inside the effect,
    // where composition locals cannot be read.
    val context = LocalContext.current
    val loadState = rewardsScreenState.melteVexState.data
    // Keyed on the load state value, so the snackbar shows once for each distinct state;
    // recomposing with an equal state does not repeat it, but returning to an error after a
    // different state shows it again.
    LaunchedEffect(loadState) {
        if (loadState.dataState == DataState.ERROR) showSnackBar(loadState.errorMessage(context), SnackbarDuration.Short, "failed")
    }
    // The controller passed in must be a NavHostController, or the cast throws. A null content
    // slot means nothing is added between the banner and the tabs.
    RewardsNavHost(navController as NavHostController, rewardsScreenState, rewardsScreenEvents, null)
}

/**
 * A tappable footer that toggles the section: a divider, then a label chosen by expanded and a
 * chevron.
 */
@Composable
@Suppress("StringLiteralDuplication")
fun ClaimFooter(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(
            thickness = dimensionResource(2131165373),
            color = if (isAppInDarkTheme()) AppColors.DividerDark else AppColors.BorderLight,
        )
        // Because clickable comes before padding, the padded area is part of the tap target;
        // indication null means a tap shows no ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
                .padding(vertical = dimensionResource(2131165659)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label resource switches with expanded, in step with the chevron's rotation
            // below.
            Text(
                text = stringResource(id = if (expanded) 2131825578 else 2131825579),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (isAppInDarkTheme()) AppColors.White else AppColors.Black,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(2131165450)),
                ),
            )
            Icon(
                painter = painterResource(id = 2131231327),
                contentDescription = null,
                modifier = modifier
                    .size(dimensionResource(2131166001))
                    .then(
                        // The chevron is flipped while the list is expanded
                        if (expanded) {
                            // Rotating in the graphics layer changes only drawing, not layout, so
                            // the row keeps its size when toggled.
                            modifier.graphicsLayer { rotationZ = 180f }
                        } else {
                            modifier
                        },
                    ),
                tint = if (isAppInDarkTheme()) AppColors.White else AppColors.Black,
            )
        }
    }
}

/**
 * Hosts the screen body in AppScaffold with a back arrow that pops the controller's back stack.
 */
@Composable
@Suppress("StringLiteralDuplication")
fun RewardsNavHost(
    navController: NavHostController,
    rewardsScreenState: RewardsScreenState?,
    rewardsScreenEvents: RewardsScreenEvents?,
    content: (@Composable (RewardsScreenState) -> Unit)?,
) {
    val onBackPressed: () -> Unit = { navController.popBackStack() }
    // The load is requested once, when the host enters composition, not on recomposition; with
    // null events nothing is loaded and whatever state the caller passed is shown.
    LaunchedEffect(Unit) {
        rewardsScreenEvents?.loadRewardPoints()
    }
    AppScaffold(
        k_2.c(Modifier),
        {
            // Tapping the arrow pops one entry from the controller's back stack.
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // With a null state the scaffold shows an empty column; otherwise the banner, the
            // optional content slot and the tabbed list appear from top to bottom in that order.
            rewardsScreenState?.let { state ->
                RewardsBanner(imsStartupState = state.pointsUiState)
                content?.invoke(state)
                RewardsTabbedContent(
                    rewardsScreenEvents = rewardsScreenEvents,
                    rewardTileModels = state.rewardTileModels,
                )
            }
        }
    }
}
