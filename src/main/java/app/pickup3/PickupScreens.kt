/*
 * Builds the pickup information screen in Compose. PickupScreen sets up lifecycle effects and a
 * navigateToNext flag, and PickupContent lays out a scrolling column with a title, a subtitle,
 * item rows and two buttons. The flag is shared by a back-press callback, ReceiverEffect and the
 * tracking effect. While the flag is false the content is shown; once it is true, the content is
 * replaced by an effect that sends tracking, pops the back stack and clears the flag. Loading
 * state and ContextHandler handling each run once when the screen enters composition.
 */
@file:JvmName("PickupScreens")

package app.pickup3

import theme.DarkThemeChecker as AppState
import app.ui.AppScaffold
import components.TopBar as showTopBar
import app.ui.TypedButton
import app.model.ListItemType
import app.model.ListItemTypes
import app.nav.Logger2 as CreatePickupClickTracking
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.pickup3.model.ContextHandler
import app.pickup3.model.InformationalScreenState
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.AutomationStrings
import app.support.dpToSp
import app.analytics3.AppState as AlertViewModel
import app.ui.delivery.ComposeCallback
import buttons.ButtonStyle
import app.ui.theme2.AppColors

@Composable
fun PickupScreen(navController: androidx.navigation.NavController, state: InformationalScreenState, contextHandler: ContextHandler) {
    val context = LocalContext.current
    // The flag is held with remember, so it lasts as long as PickupScreen stays in composition,
    // and every writer below shares this one instance.
    val navigateToNext = remember {
        mutableStateOf(false)
    }
    // Starts the Healthcare Info Flow trace; it is stopped when the screen leaves composition.
    DisposableEffect(Unit) {
        ComposeCallback(1)(this) as DisposableEffectResult
    }

    // Keyed on Unit, so load runs once when the screen enters composition, not on recomposition.
    // It is launched alongside the other effects, and nothing here waits for it to finish.
    LaunchedEffect(Unit) {
        state.load()
    }
    DisposableEffect(Unit) {
        // Leaving the screen with back marks the flow as finished.
        val activity = context as? ComponentActivity
        // Created enabled, so while it is registered it takes every back press and the
        // dispatcher's default back handling does not run; the screen is only left when the
        // tracking effect pops the back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToNext.value = true
            }
        }
        // If the context is not a ComponentActivity, the safe calls skip registration and back
        // presses go to whatever else handles them; the remove in onDispose is still called.
        activity?.onBackPressedDispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
    // The pickup flow's "pickup complete" broadcast sets the same flag, so a finished pickup ends
    // the screen below; the receiver is unregistered when the screen leaves composition.
    DisposableEffect(context) {
        // Keyed on context, so if the context changes, the old effect is disposed and a new one is
        // set up with the same flag.
        ReceiverEffect(navigateToNext, context)(this)
    }
    LaunchedEffect(Unit) {
        // Like load, this runs once per entry into composition, with the context captured at that
        // time.
        contextHandler.handle(context)
    }

    // This flag is set by the back callback and by the pickup flow's completion, not when
    // submitting, so the tracking below is sent when the user leaves or the pickup is complete.
    if (navigateToNext.value) {
        // The event is built and sent from an effect, so it runs once each time the flag is set
        // rather than on every recomposition.
        LaunchedEffect(Unit) {
            // The steps run in sequence: the named event first, then the optional trace, then the
            // pop, and the flag is cleared last.
            val trackingEvent = CreatePickupClickTracking.enterAction("Healthcare Pickup Submission Success")
            trackingEvent.send()
            // The Healthcare Info Flow trace is optional; when it is null nothing extra is sent.
            AlertViewModel.activeTrace?.send()
            // The back callback consumed the back press, so this pop is what actually leaves the
            // screen.
            navController.popBackStack()
            // Clearing the flag sends the if back to PickupContent and removes this effect, so a
            // later true value starts a fresh run of it.
            navigateToNext.value = false
        }
    } else {
        // Composed only while the flag is false, so the screen body is absent during the tracking
        // run.
        PickupContent(navController, state)
    }
}

@Composable
fun PickupContent(navController: androidx.navigation.NavController, state: InformationalScreenState) {
    AppScaffold(
        topBar = { TopBar(navController) }
    ) { paddingValues ->
        Column(
            modifier = k_2.c(Modifier.verticalScroll(rememberScrollState()).padding(paddingValues))
        ) {
            // The children are emitted in this order, which is also their top-to-bottom order on
            // screen.
            Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
                HeaderTitle()
                Subtitle()
                ItemList()
                SubmitButton(state)
                // addressDetails and userDataPreference are read from state at this composition
                // and passed down as values.
                AddressButton(navController, state.addressDetails, state.userDataPreference)
            }
        }
    }
}

@Composable
fun HeaderTitle() {
    val title = stringResource(2131823343)
    val titleTag = AutomationStrings.appendSuffix(stringResource(2131823345), stringResource(2131826251))
    // fillMaxWidth with TextAlign.Center centres the title across the column; padding follows
    // testTag, so the top gap lies within the tagged node.
    val modifier = Modifier.fillMaxWidth().testTag(titleTag).padding(top = dimensionResource(2131165318))
    val textStyle = MaterialTheme.typography.titleLarge
    Text(
        text = title,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = textStyle.copy(fontSize = dpToSp(dimensionResource(2131165389)))
    )
}

@Composable
fun TopBar(navController: androidx.navigation.NavController) {
    val screenHeadline = stringResource(2131823344)
    val headlineDescription = AutomationStrings.joinWithUnderscore(screenHeadline)
    val screenAutomationId = stringResource(2131823345)
    val backDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
    val backAutomationId = stringResource(2131821145)
    val backIcon = painterResource(2131231331)
    val barColor = AppColors.topBarColor
    // The back icon pops the NavController directly, so it bypasses the callback in PickupScreen:
    // it neither sets navigateToNext nor sends tracking.
    showTopBar(
        navigationIconDescription = backDescription,
        titleDescription = headlineDescription,
        navigationIcon = backIcon,
        title = screenHeadline,
        onNavigationClick = { navController.popBackStack() },
        navigationIconTestTag = backAutomationId,
        titleTestTag = screenAutomationId,
        containerColor = barColor
    )
    // The divider is drawn under the bar only in dark theme; in light theme the bar stands alone.
    if (AppState.isDarkTheme()) {
        HorizontalDivider(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            thickness = dimensionResource(2131166000),
            color = AppColors.darkDivider
        )
    }
}

@Composable
fun ItemList() {
    // One ItemRow per entry, in the iteration order of ListItemTypes; an empty collection gives no
    // rows.
    for (item in ListItemTypes) {
        ItemRow(item)
    }
}

@Composable
fun SubmitButton(state: InformationalScreenState) {
    val context = LocalContext.current
    val buttonTag = AutomationStrings.appendSuffix(stringResource(2131825504), stringResource(2131826242))
    val iconTag = AutomationStrings.appendSuffix(stringResource(2131825504), stringResource(2131826252))
    // A remembered scope; any coroutine launched in it is cancelled when this button leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val rowModifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165390))

    Row(modifier = rowModifier) {
        // The context is captured from LocalContext at composition and passed to submit together
        // with the scope.
        TypedButton(
            text = stringResource(2131823266),
            style = ButtonStyle.FILLED,
            icon = painterResource(2131231406),
            onClick = {
                state.submit(coroutineScope, context)
            },
            iconTestTag = iconTag,
            testTag = buttonTag
        )
    }
}

@Composable
fun AddressButton(navController: androidx.navigation.NavController, addressDetails: AddressDetails, userDataPreference: UserDataPreference) {
    // Tags are built with the same second strings as SubmitButton's but a different first string,
    // so the two buttons' tags differ only in that first part.
    val buttonTag = AutomationStrings.appendSuffix(stringResource(2131822607), stringResource(2131826242))
    val iconTag = AutomationStrings.appendSuffix(stringResource(2131822607), stringResource(2131826252))
    val coroutineScope = rememberCoroutineScope()
    val rowModifier = Modifier.fillMaxWidth().padding(
        top = dimensionResource(2131165318),
        bottom = dimensionResource(2131165378)
    )

    Row(modifier = rowModifier) {
        // Uses OUTLINED where SubmitButton uses FILLED, with the same icon resource.
        TypedButton(
            text = stringResource(2131822608),
            style = ButtonStyle.OUTLINED,
            icon = painterResource(2131231406),
            onClick = {
                navigateToAddress(coroutineScope, navController, addressDetails, userDataPreference)
            },
            iconTestTag = iconTag,
            testTag = buttonTag
        )
    }
}

@Composable
fun ItemRow(item: ListItemType) {
    // Despite its name, iconIdRes holds the title resource; the image comes from item.imageRes
    // below.
    val iconIdRes = item.titleRes
    // Both tags are prefixed with the item's title, so two items that share that resource would get
    // the same tags.
    val textTag = AutomationStrings.appendSuffix(stringResource(iconIdRes), stringResource(2131826269))
    val imageTag = AutomationStrings.appendSuffix(stringResource(iconIdRes), stringResource(2131826252))

    Row(
        modifier = Modifier.padding(top = dimensionResource(2131165318)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Width and height use the same dimension, so every row's image is square.
        val imageSize = dimensionResource(2131165911)
        // The contentDescription is the same string for every row and does not depend on the item.
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822781)),
            modifier = Modifier.width(imageSize).height(imageSize).testTag(imageTag)
        )

        val text = stringResource(item.titleRes)
        val textModifier = Modifier.testTag(textTag).padding(start = dimensionResource(2131165318))
        val textStyle = MaterialTheme.typography.bodyMedium
        // The line height and font size use the same dimensions as Subtitle, so item text and
        // subtitle match in size.
        val lineHeight = dpToSp(dimensionResource(2131165435))
        Text(
            text = text,
            modifier = textModifier,
            style = textStyle.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                lineHeight = lineHeight
            )
        )
    }
}

@Composable
fun Subtitle() {
    val screenTitle = stringResource(2131823342)
    val titleTag = AutomationStrings.appendSuffix(stringResource(2131823345), stringResource(2131826246))
    // The top padding uses a different dimension from HeaderTitle's, which sets the gap between
    // title and subtitle.
    val modifier = Modifier.fillMaxWidth().testTag(titleTag).padding(top = dimensionResource(2131166002))
    val textStyle = MaterialTheme.typography.titleMedium
    val lineHeight = dpToSp(dimensionResource(2131165435))
    val fontSize = dpToSp(dimensionResource(2131165980))
    // Dark theme picks darkSecondaryText and light theme secondaryText; HeaderTitle keeps the
    // typography's own colour.
    Text(
        text = screenTitle,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = textStyle.copy(
            color = if (AppState.isDarkTheme()) AppColors.darkSecondaryText else AppColors.secondaryText,
            fontSize = fontSize,
            lineHeight = lineHeight
        )
    )
}
