/*
 * Builds the search landing screen in Compose. MainNavigationScaffold lays a background image
 * behind a centred, scrollable column that holds the logo, a heading, a prompt text and a filled
 * action button. Each element takes its sizes, strings and image from Android resources, and each
 * passes its modifier through withAccessibilityTag with a tag id and a label string. A back press
 * finishes the hosting activity. Pressing the action button calls openActionScreen with the
 * current context.
 */
@file:JvmName("SearchComposables")

package app.home

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.support.dpToSp
import app.support.joinWithUnderscore as formatForAccessibility
import app.ui.ThemedScaffoldHelper
import app.ui.AppButton as ActionButton
import app.tracking.details.insetsPadding
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import androidx.activity.compose.BackHandler
import app.home.ShowCardImage as SearchBackground
import androidx.compose.foundation.isSystemInDarkTheme
import buttons.ButtonStyle
import unnamed.ComposeTestTags.withTestTag as withAccessibilityTag

@Composable
fun TrackingSelectionButton() {
    // The same string resource is read twice: once passed through formatForAccessibility for the
    // content description, and once unchanged as the visible text, so a screen reader is given the
    // formatted form rather than the drawn text.
    val accessibleText = formatForAccessibility(stringResource(id = 2131826600))
    val buttonText = stringResource(id = 2131826600)
    val typography = MaterialTheme.typography
    // Dimension resources yield Dp, but TextStyle sizes take sp, so each value goes through dpToSp
    // before it is used.
    val textStyle = typography.bodyLarge.copy(
        lineHeight = dpToSp(dimensionResource(id = 2131165452)),
        fontSize = dpToSp(dimensionResource(id = 2131165276)),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )

    // There is no bottom padding, and heightIn keeps the text's layout height from dropping below
    // that resource's value when the string is short.
    val textModifier = Modifier
        .padding(
            start = dimensionResource(id = 2131165390),
            top = dimensionResource(id = 2131166002),
            end = dimensionResource(id = 2131165390)
        )
        .heightIn(min = dimensionResource(id = 2131165317))
        .semantics { contentDescription = accessibleText }

    // Colour follows the system dark-mode setting: the light colour when the system is dark, the
    // dark colour otherwise.
    Text(
        text = buttonText,
        color = if (isSystemInDarkTheme()) AppColors.light else AppColors.dark,
        modifier = withAccessibilityTag(2131826271, stringResource(id = 2131826585), textModifier),
        style = textStyle
    )
}
@Composable
fun LogoImage() {
    val painter: Painter = painterResource(id = 2131231722)
    // Width and height read the same dimension resource, so the logo is always square.
    val modifier = Modifier
        .padding(top = dimensionResource(id = 2131165908))
        .height(dimensionResource(id = 2131165944))
        .width(dimensionResource(id = 2131165944))
        .semantics { role = Role.Image }

    // contentDescription is null, so the image gives no spoken text of its own; its semantics come
    // only from the Image role and the tagging wrapper.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = withAccessibilityTag(2131826253, stringResource(id = 2131826586), modifier)
    )
}

@Composable
fun ShipmentStatusText() {
    val text = stringResource(id = 2131826599)
    val typography = MaterialTheme.typography
    val textStyle = typography.displayMedium.copy(
        letterSpacing = dpToSp(dimensionResource(id = 2131166018)),
        fontSize = dpToSp(dimensionResource(id = 2131165273)),
        lineHeight = dpToSp(dimensionResource(id = 2131165274)),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
    // heading() lets screen readers jump to this text as a section heading.
    val modifier = Modifier
        .semantics { heading() }
        .padding(
            start = dimensionResource(id = 2131165390),
            top = dimensionResource(id = 2131165390),
            end = dimensionResource(id = 2131165390)
        )

    Text(
        text = text,
        color = if (isSystemInDarkTheme()) AppColors.light else AppColors.dark,
        modifier = withAccessibilityTag(2131826271, stringResource(id = 2131826586), modifier),
        style = textStyle
    )
}

@Composable
fun MainNavigationScaffold(
    navController: NavHostController,
) {
    val context = LocalContext.current
    // The safe cast means that in a host context that is not an Activity, the back callback does
    // nothing instead of throwing.
    val activity = context as? Activity
    val onBackClicked: () -> Unit = {
        activity?.finish()
    }
    // The handler is always enabled, so every back press on this screen finishes the activity
    // rather than being left to the default back handling.
    BackHandler(enabled = true, onBack = onBackClicked)
    // Read from LocalConfiguration, so a rotation recomposes the screen and the button's top
    // offset picks the other dimension resource.
    val configuration = LocalConfiguration.current
    // The lambda's padding parameter goes straight into padding, so whatever space the scaffold
    // helper reserves is kept clear around the content.
    ThemedScaffoldHelper(
        topBar = SearchScaffoldSlots.topBar,
        defaultContent = {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .insetsPadding()
            ) {
                // It is drawn first inside the Box, so the column after it paints on top of this
                // background.
                SearchBackground()
                // verticalScroll lets the stacked items scroll when they are taller than the
                // available height, for example on a short landscape screen.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LogoImage()
                    ShipmentStatusText()
                    TrackingSelectionButton()
                    // The button sits in its own centred column inside this Box, so its
                    // orientation-dependent top offset moves only the button.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Landscape and portrait use different top offsets for the action button.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(
                                    top = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        dimensionResource(id = 2131165955)
                                    } else {
                                        dimensionResource(id = 2131165861)
                                    }
                                )
                        ) {
                            // An empty Modifier is passed, so all spacing comes from
                            // FilledActionButton's own padding.
                            FilledActionButton(Modifier)
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun FilledActionButton(
    modifier: Modifier
) {
    val context = LocalContext.current
    // The resource padding is added after the caller's modifier, so anything the caller passes is
    // applied first.
    val innerPadding = modifier.padding(
        start = dimensionResource(id = 2131165318),
        top = dimensionResource(id = 2131165390),
        end = dimensionResource(id = 2131165318),
        bottom = dimensionResource(id = 2131165318)
    )
    // Role.Button is set so accessibility services announce the element as a button before the
    // chain is tagged.
    val combinedModifier = withAccessibilityTag(
        2131826242,
        stringResource(id = 2131826581),
        innerPadding.semantics { role = Role.Button }
    )

    // The click lambda captures the composition's context and hands it to openActionScreen.
    ActionButton(
        buttonText = stringResource(id = 2131826595),
        modifier = combinedModifier,
        style = ButtonStyle.FILLED,
        painter = painterResource(id = 2131231406),
        onClick = { openActionScreen(context) }
    )
}
