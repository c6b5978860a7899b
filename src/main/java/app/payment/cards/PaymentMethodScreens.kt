/*
 * Builds the select payment method screen in Compose from a SavedCardUserState and a
 * SavedCardUserEvent that are passed in from outside. SelectPaymentMethodScreen sets up back
 * handling and a screen effect. The scaffold then puts the header above SavedCardsList, which
 * tracks the page view, fills a LazyColumn and may show the feature-unavailable dialog. State
 * passes down through the composables without being changed here. User actions leave through
 * ClickAction, DismissAction, SaveChangesClickAction and the showSnackBar callback. The analytics
 * helpers build page and interaction maps from the user's data preference before sending them.
 */
@file:JvmName("PaymentMethodScreens")

package app.payment.cards

import app.payment.cards.ContentDescriptionSemantics as DescriptionSemanticsAction
import app.payment.cards.ContentDescriptionSemantics as HeadingSemanticsAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.N7_2
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle as ButtonVariant
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTro
import unnamed.ComposeTestTags.withTestTag as labeledModifier
import unnamed.ComposeTestTags.withTestTag as taggedModifier
import app.ui.AppButton
import app.ui.AppScaffold
import components.FeatureUnavailableDialog
import app.ui.AppTopBar
import app.ui.AppText as StyledText
import display.shouldShowTopDivider as shouldShowHeaderDivider
import effects.ScreenDisposableEffect
import kotlinx.coroutines.CoroutineScope
import labels.combinedLabel
import org.json.JSONObject
import q1.s0_2
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState
import app.ui.state.ButtonText as createTextSpec
import app.ui.theme2.AppColors
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import androidx.compose.ui.text.font.FontWeight
import app.support.AnalyticsMapper.buildActionData as buildInteractionData
import app.support.AnalyticsMapper.buildPageMap as buildPageData
import app.support.dimenToSp
import app.support.Analytics.enabled as isAnalyticsEnabled
import app.support.joinWithUnderscore as joinLabels
import app.support.joinWithUnderscore as toAccessibleText
import app.support.Analytics.trackState as trackScreenState

/**
 * Filled button that runs the save action with the current state,
 * navigation and snackbar callback.
 */
@Composable
fun SaveChangesButton(
    state: SavedCardUserState,
    navController: androidx.navigation.NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // The context and coroutine scope are captured here so the click action can use them later,
    // outside composition.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val label = stringResource(2131822150)
    val modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165274))
    // The test tag modifier reuses the same string resource that appears again in the
    // accessibility label and the combined test tag below.
    val buttonModifier = labeledModifier(2131826242, stringResource(2131822152), modifier)
    val variant = ButtonVariant.FILLED
    val icon = painterResource(2131231406)
    // The accessibility label joins two strings with the helper that is also imported as
    // toAccessibleText, so both aliases call one function.
    val accessibilityLabel = joinLabels(stringResource(2131822152), stringResource(2131826252))
    val testTag = combinedLabel(2131826254, stringResource(2131822152))
    // Keyed on all five inputs, so the click action is rebuilt whenever any of them changes;
    // otherwise it would keep acting on an earlier state or navController.
    val onClick = remember(showSnackBar, coroutineScope, state, context, navController) {
        SaveChangesClickAction(coroutineScope, state, showSnackBar, context, navController)
    }
    AppButton(
        text = label,
        modifier = buttonModifier,
        variant = variant,
        onClick = onClick,
        icon = icon,
        accessibilityLabel = accessibilityLabel,
        testTag = testTag,
    )
}

/**
 * Scaffold with the header as top bar and the saved cards list as content.
 */
@Composable
fun SelectPaymentMethodScaffold(
    navController: androidx.navigation.NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: SavedCardUserState,
    event: SavedCardUserEvent
) {
    // The scaffold's inner padding is applied to the Column so the list starts below the top bar
    // instead of under it.
    AppScaffold(
        topBar = {
            SelectPaymentMethodHeader(navController, state)
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            SavedCardsList(
                showSnackBar = showSnackBar,
                state = state,
                event = event,
                navController = navController
            )
        }
    }
}

/**
 * Heading text followed by a fixed vertical space.
 */
@Composable
fun AddCardSection() {
    val contentDescription = toAccessibleText(stringResource(2131826391))
    // The spec is created first and then filled in through setters; its text is the same string
    // used for contentDescription, so the spoken text matches the visible text.
    val textSpec = createTextSpec(0)
    textSpec.setText(stringResource(2131826391))
    val modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165661))
    val headingModifier = taggedModifier(2131826271, stringResource(2131825473), modifier)
    // Remembered per description, so the semantics block is rebuilt only when the text changes;
    // both semantics aliases name one class, and here the second argument is 0 where SectionHeader
    // passes 1.
    val semanticsAction = remember(contentDescription) { HeadingSemanticsAction(contentDescription, 0) }
    textSpec.setModifier(headingModifier.semantics(mergeDescendants = false, properties = semanticsAction))
    // The style is derived from the theme's titleMedium with Medium weight and two dimension
    // values converted by dimenToSp; SectionHeader makes the same call with W400 and a different
    // first dimension.
    textSpec.style = s0_2.a(
        androidx.compose.material3.MaterialTheme.typography.titleMedium, 0L, dimenToSp(dimensionResource(2131165980)), FontWeight.Medium, null, null, 0L, null, 0,
        dimenToSp(dimensionResource(2131165390)), null, null, 16646137
    )
    StyledText(textSpec)
    // The spacing is a fixed 16.dp rather than a dimension resource, so it does not follow
    // resource overrides.
    Spacer(Modifier.height(16.dp))
}

/**
 * Renders the top application bar and, when enabled, a full-width divider below it.
 */
@Composable
fun SelectPaymentMethodHeader(navController: androidx.navigation.NavController, state: SavedCardUserState) {
    val context = LocalContext.current
    Column {
        val backIcon = painterResource(2131231331)
        val navigationIconDescription = stringResource(2131826395)
        // The title and its description come from the same string through the same helper, so they
        // always match.
        val titleDescription = toAccessibleText(stringResource(2131821146))
        val title = toAccessibleText(stringResource(2131821146))
        val titleTestTag = stringResource(2131825597)
        val navigationTestTag = stringResource(2131821145)
        // Same ClickAction with the same arguments as the system back handler in
        // SelectPaymentMethodScreen, so toolbar back and system back behave alike.
        val onBack = remember(state, context, navController) {
            ClickAction(state, context, navController, 0) as () -> Unit
        }
        AppTopBar(
            title = title,
            cntDescTitle = titleDescription,
            icon = backIcon,
            navigationContentDescription = navigationIconDescription,
            onNavigationPressed = onBack,
            testTag = navigationTestTag,
            testTagTitle = titleTestTag,
        )
        // The divider is drawn only when the helper allows it; its thickness comes from a
        // dimension resource and its color from AppColors.divider.
        if (shouldShowHeaderDivider()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider,
            )
        }
    }
}

/**
 * Tracks the screen view once, shows the saved cards in a lazy list
 * and the feature-unavailable dialog when requested.
 */
@Composable
fun SavedCardsList(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: SavedCardUserState,
    event: SavedCardUserEvent,
    navController: androidx.navigation.NavController
) {
    // These fields are pulled out so they can serve as separate remember keys below.
    val cards = state.savedCards
    val cardKey = state.cardKey
    val userDataPreference = state.userDataPreference
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the page view is sent once when the list enters composition, not on each
    // recomposition; the lambda keeps the state from that first composition, so later preference
    // changes are not re-sent.
    LaunchedEffect(Unit) {
        trackScreenState(
            "Payment: Select Payment Method Screen",
            buildPageData(
                state.userDataPreference,
                "Payment/Checkout/SelectPaymentMethod/",
                "Payment: Select Payment Method Screen",
                "Payment",
                null,
                null
            ),
        )
    }

    // The content lambda is rebuilt when any key changes; because cards, cardKey and
    // userDataPreference are read from state, a new state instance already invalidates it.
    val content = remember(showSnackBar, cardKey, cards, state, event, navController, userDataPreference, coroutineScope) {
        SavedCardsListContent(cards, state, event, navController, showSnackBar, cardKey, userDataPreference, coroutineScope)
    }
    // The same dimension is used for horizontal and vertical padding, so all four sides are equal.
    LazyColumn(
        modifier = Modifier.padding(
            horizontal = dimensionResource(2131165318),
            vertical = dimensionResource(2131165318)
        ),
        content = content,
    )

    // The dialog is composed only while state.showFeatureUnavailable is true; its dismissal is
    // reported through event.
    ConditionalBanner(
        state = state,
        event = event,
    )
}

/**
 * Section header text for the given title, marked up for accessibility.
 */
@Composable
fun SectionHeader(title: String) {
    val contentDescription = toAccessibleText(title)
    // The title is handed straight to the spec builder, unlike AddCardSection, which sets its text
    // after creating the spec.
    val textSpec = createTitledTextSpec(0, title)
    // Unlike AddCardSection, the modifier starts from a plain Modifier before padding is added.
    val modifier = Modifier.padding(top = dimensionResource(2131165661))
    val headerModifier = taggedModifier(2131826271, stringResource(2131823228), modifier)
    val semanticsAction = remember(contentDescription) { DescriptionSemanticsAction(contentDescription, 1) }
    textSpec.setModifier(headerModifier.semantics(mergeDescendants = false, properties = semanticsAction))
    textSpec.style = s0_2.a(
        androidx.compose.material3.MaterialTheme.typography.titleMedium, 0L, dimenToSp(dimensionResource(2131165439)), FontWeight.W400, null, null, 0L, null, 0,
        dimenToSp(dimensionResource(2131165390)), null, null, 16646137
    )
    StyledText(textSpec)
}

/**
 * Shows the feature-unavailable dialog while the state asks for it.
 */
@Composable
fun ConditionalBanner(
    state: SavedCardUserState,
    event: SavedCardUserEvent
) {
    // Nothing here clears the flag; the dialog stays until a new state arrives with the flag
    // false, and no dismiss action is created while it is false.
    if (state.showFeatureUnavailable) {
        val onDismiss = remember(event) { DismissAction(event, 0) as () -> Unit }
        FeatureUnavailableDialog(onDismiss)
    }
}

/**
 * Entry point of the select payment method screen: handles system back
 * presses and hosts the scaffold.
 */
@Composable
fun SelectPaymentMethodScreen(
    navController: androidx.navigation.NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: SavedCardUserState,
    event: SavedCardUserEvent
) {
    val context = LocalContext.current
    // Rebuilt when state, context or navController change, so the back handler never acts on an
    // outdated state.
    val onBackPressed = remember(state, context, navController) {
        ClickAction(state, context, navController, 0) as () -> Unit
    }
    BackHandler(onBack = onBackPressed)
    // Remembered with no keys, so one effect object lasts as long as the screen is composed;
    // DisposableEffect keyed on Unit starts it on entry and disposes it when the screen leaves
    // composition.
    val disposableEffect = remember { ScreenDisposableEffect(1) }
    DisposableEffect(Unit, disposableEffect)
    SelectPaymentMethodScaffold(navController, showSnackBar, state, event)
}

/**
 * List item showing the section header for the given title followed by the heading section.
 */
fun savedCardsHeaderItem(title: String): @Composable LazyItemScope.() -> Unit = {
    SectionHeader(title)
    AddCardSection()
}

/**
 * Sends the "save changes" analytics event to LanvoTro and, when enabled,
 * to the analytics tracker.
 */
fun saveChangesAnalytics(state: SavedCardUserState): suspend CoroutineScope.() -> Unit = {
    val data = buildInteractionData(
        state.userDataPreference,
        "Payment/Checkout/SelectPaymentMethod/SaveChanges",
        "Payment: Edit Payment Methods - Save Changes",
        "Payment"
    )
    LanvoTro.sendEvent(72, "Payment: Edit Payment Methods - Save Changes", JSONObject(data))
    if (isAnalyticsEnabled) {
        // Reuses the same data map sent to LanvoTro, so both receivers get identical fields
        // for this event.
        val event = AnalyticsEvent("Payment: Edit Payment Methods - Save Changes", data)
        // getInstance may return null; the safe call then skips tracking without error, while the
        // earlier send has already gone out.
        AnalyticsTracker.getInstance()?.track(event)
    }
}

/**
 * The select payment method screen as it first shows: no saved cards.
 */
@Preview
@Composable
fun PaymentMethodsPreview() {
    // Uses a no-op snackbar callback, a fresh nav controller and default state and event objects,
    // so the preview needs no real navigation graph or view model.
    SelectPaymentMethodScreen(rememberNavController(), { _, _, _ -> }, SavedCardUserState(), SavedCardUserEvent())
}
