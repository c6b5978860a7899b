/*
 * Builds a Compose welcome screen: a centered logo, a description and an app-name header, then a
 * continue-as-guest button and an underlined create-account link below them. WelcomeScreen
 * arranges these pieces and picks its layout from the device orientation. It asks events to fetch
 * countries when AppConfig.countries is empty, and logs one analytics event. The guest button pops
 * the back stack, while the link starts FirstTimeRedirect in a coroutine. Each element picks its
 * colour from DarkThemeChecker and gets an automation tag through withAutomationTag.
 */
@file:JvmName("WelcomeScreenKt2")
package app.ui.lambdas

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import app.support.dpToSp
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import androidx.compose.material3.Scaffold
import app.globalization.GlobalizationEvent
import app.support.AppConfig
import app.support.AutomationStrings
import app.ui.AppButton as ActionButton
import buttons.ButtonStyle
import logging.AnalyticsLogger
import unnamed.ComposeTestTags.withTestTag as withAutomationTag

@Composable
fun HeaderSection() {
    // The app name goes through AutomationStrings.joinWithUnderscore and becomes the
    // contentDescription, so accessibility reads that joined form while the visible text stays the
    // plain name.
    val contentTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.Appname))
    val text = stringResource(R.string.Appname)
    // The line height comes from a dimension resource converted with dpToSp, so it tracks the same
    // dimension table used for the padding.
    val style = MaterialTheme.typography.bodyLarge.copy(
        textAlign = TextAlign.Center,
        lineHeight = dpToSp(dimensionResource(2131165450))
    )
    // The same light/dark choice between AppColors values appears in DescriptionText and in the
    // screen background.
    val color = if (DarkThemeChecker.isDark()) AppColors.primaryTextDark else AppColors.primaryTextLight
    // No bottom padding is set, and heightIn keeps a minimum height even when the app name is
    // short.
    val modifier = Modifier
        .padding(
            start = dimensionResource(2131165390),
            top = dimensionResource(2131165315),
            end = dimensionResource(2131165390)
        )
        .heightIn(min = dimensionResource(2131165317))
        .semantics { contentDescription = contentTag }
    // The modifier is passed positionally as Text's modifier, after withAutomationTag has added
    // its tag id and string.
    Text(
        text,
        withAutomationTag(2131826271, stringResource(2131821043), modifier),
        color = color,
        style = style
    )
}

@Composable
fun NavigationButton(modifier: Modifier, navController: NavController) {
    // The top padding uses a different dimension from the start, end and bottom sides.
    val topPadding = dimensionResource(2131165390)
    // The caller's modifier comes first, so anything it sets is applied before this padding and
    // tagging.
    val paddedModifier = modifier
        .padding(
            start = dimensionResource(2131165318),
            top = topPadding,
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        )
        .semantics { testTagsAsResourceId = true }
    val buttonModifier = withAutomationTag(2131826242, stringResource(2131821044), paddedModifier)
    val text = stringResource(R.string.continue_as_guest)
    val icon = painterResource(R.drawable.ic_down)
    ActionButton(
        text,
        modifier = buttonModifier,
        ButtonStyle.FILLED,
        onClick = { navController.popBackStack() },
        icon = icon
    )
}

@Composable
fun LogoImage() {
    val painter = painterResource(R.drawable.welcome_logo)
    val modifier = Modifier
        .padding(top = dimensionResource(2131165383))
        .height(dimensionResource(2131165933))
        .width(dimensionResource(2131165918))
        .semantics { testTagsAsResourceId = true }
    Image(
        painter,
        contentDescription = null,
        modifier = withAutomationTag(2131826253, stringResource(2131821046), modifier)
    )
}

@Composable
fun DescriptionText() {
    val text = stringResource(R.string.app_description)
    // headlineMedium is used as a base, with its size, weight, spacing and alignment replaced.
    val style = MaterialTheme.typography.headlineMedium.copy(
        letterSpacing = dpToSp(dimensionResource(2131166018)),
        fontSize = dpToSp(dimensionResource(2131165273)),
        fontWeight = androidx.compose.ui.text.font.FontWeight.W400,
        textAlign = TextAlign.Center,
        lineHeight = dpToSp(dimensionResource(2131165274))
    )
    val color = if (DarkThemeChecker.isDark()) AppColors.primaryTextDark else AppColors.primaryTextLight
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .padding(start = dimensionResource(2131165390), end = dimensionResource(2131165390))
    Text(
        text,
        withAutomationTag(2131826271, stringResource(2131821048), modifier),
        color = color,
        style = style
    )
}



@Composable
fun WelcomeScreen(navController: NavController, events: GlobalizationEvent) {

    // assets is read here because composition locals can only be read in composable scope, and the
    // LaunchedEffect block is a suspend lambda.
    val assets = LocalContext.current.assets
    // The handler is created disabled, so back presses are not intercepted here.
    BackHandler(false) {}
    // Load the bundled data only if nothing has been loaded yet
    LaunchedEffect(Unit) {
        // With the Unit key this runs once each time the screen enters composition, not on every
        // recomposition.
        if (AppConfig.countries.isEmpty()) events.onFetchCountries(assets)
    }

    val configuration = LocalConfiguration.current

    val screenHeight = configuration.screenHeightDp.toFloat()
    // Landscape fills the Box. Portrait pins the column to the screen height in dp, so a 780 dp
    // screen gives a 780 dp tall column.
    val layoutModifier = when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> Modifier.fillMaxSize()
        else -> Modifier.fillMaxWidth().height(screenHeight.dp)
    }
    // The top bar is empty, so innerPadding comes only from the Scaffold's insets.
    Scaffold(topBar = {}) { innerPadding ->
        Box(
            modifier = coil3.compose.k_2.c(Modifier)
                .padding(innerPadding)
                .background(
                    if (DarkThemeChecker.isDark()) AppColors.screenBackgroundDark else AppColors.screenBackgroundLight,
                    RectangleShape
                )
                .fillMaxSize()
        ) {
            // Vertical scrolling keeps the lower button group reachable when the fixed content is
            // taller than the viewport.
            Column(modifier = layoutModifier.verticalScroll(rememberScrollState())) {
                // fillMaxHeight(0.9f) asks for 90% of the maximum height this column receives.
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LogoImage()
                    DescriptionText()
                    HeaderSection()
                }
                // The button group is centered inside this Box, beneath the logo block.
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                top = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    dimensionResource(2131165955)
                                } else {
                                    dimensionResource(2131165861)
                                }
                            )
                    ) {
                        NavigationButton(Modifier, navController)
                        // The create-account link sits directly below the guest button in the same
                        // column.
                        BottomActionBar(navController, events)
                    }
                }
            }
        }
    }

    // Like the fetch effect, this logs once per entry into composition, so recompositions do not
    // repeat the event.
    LaunchedEffect(Unit) { AnalyticsLogger.log("Welcome Screen") }

}

@Composable
fun BottomActionBar(navController: NavController, events: GlobalizationEvent) {
    // The description combines the prompt and the action text, but the visible Text shows only the
    // prompt.
    val noAccountText = AutomationStrings.joinWithUnderscore(
        "${stringResource(R.string.prompt_no_account)} ${stringResource(R.string.action_create_account)}"
    )
    // The scope belongs to this composable, so leaving composition cancels a redirect still
    // running.
    val scope = rememberCoroutineScope()
    val text = stringResource(R.string.prompt_no_account)
    val style = MaterialTheme.typography.titleMedium
    val modifier = Modifier
        .padding(horizontal = dimensionResource(2131165318), vertical = dimensionResource(2131165390))
        .semantics { contentDescription = noAccountText }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(R.string.action_create_account)))
        .fillMaxWidth()
        .clickable {
            // navController must really be a NavHostController for this cast to succeed.
            // FirstTimeRedirect then runs inside the launched coroutine.
            scope.launch { FirstTimeRedirect(events, navController as NavHostController).run() }
        }
    Text(
        text,
        modifier = modifier,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}
