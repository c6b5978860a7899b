/*
 * Builds the address-correction verification screen in Compose. JaldeLinRoute sends analytics tags
 * on entry and exit and wires HandleEffects for request results. It then draws Scaffold, which
 * places JaldeLinScreen in the top bar and JaldeLinContent in the body. The body stacks
 * explanatory texts, an AddressCard for the original and corrected addresses, a verify button that
 * runs VerifySubmitAction, and a tap row that pops back. The smaller text, button and divider
 * composables carry only styling and accessibility or test tags.
 */
package jaldelin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.address.correction.JaldeLinGenericState
import app.address.correction.JaldeLinVerifyEvents
import app.address.correction.JaldeLinVerifyState
import app.support.dimenToSp
import app.ui.ThemedScaffoldHelper
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import androidx.compose.foundation.clickable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.support.appendSuffix
import app.support.dpToSp
import app.support.joinWithUnderscore
import buttons.ButtonStyle
import com.galberio.mobile.android.navigation.destination.TrackDestination
import app.ui.ShipperDetailsSection
import app.ui.TypedButton
import theme.isDarkTheme

/**
 * Entry composable for the verify destination; the caller supplies the shared events, state and
 * snackbar callback.
 */
@Composable
fun JaldeLinRoute(
    events: JaldeLinVerifyEvents,
    state: JaldeLinVerifyState,
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
) {
    // Keyed on Unit, so the page-view tag fires once when the route enters composition, not on
    // each recomposition; it passes the state field of the original address.
    LaunchedEffect(key1 = Unit) {
        AddessCorrectionUtils.jaldeLinPageViewTag(
            state.initialValues.originalAddress.state
        )
    }

    // onDispose runs whenever this route leaves composition, whatever caused it, and sends the
    // back-button tag for the suggestion-form screen.
    DisposableEffect(key1 = Unit) {
        onDispose {
            AddessCorrectionUtils.backButtonTag(
                TrackingConstants.ClickEvent.BACK_BUTTON.tagName,
                AddressTrackingConsts.JaldeLinTrackingData.SUGGESTION_FORM.screenName
            )
        }
    }

    HandleEffects(events, state, navController, showSnackBar)

    // This calls the local Scaffold composable defined below, not the Material3 one, which is not
    // imported here.
    Scaffold(events, state, navController)
}

@Composable
fun JaldeLinContent(
    events: JaldeLinVerifyEvents, state: JaldeLinVerifyState, navController: NavController
) {
    // fillMaxHeight comes before verticalScroll, so the column fills the available height while
    // its content scrolls when it is taller than that.
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // padding(Dp, Dp) means horizontal then vertical, so app_edge_margin goes on the sides and
        // standard_margin on top and bottom.
        Column(
            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.app_edge_margin),
                    dimensionResource(R.dimen.standard_margin)
                )
        ) {
            // Column places children in call order: message, card, verify hint, small note,
            // button, then the back row.
            BodyText()
            // A fresh JaldeLinGenericState is built on each recomposition from the original
            // address and the current corrected address; both enable flags are fixed to true here.
            AddressCard(
                jaldeLinGenericState = JaldeLinGenericState(
                    originalAddress = state.initialValues.originalAddress,
                    correctAddress = state.correctAddress
                ),
                controlsEnabled = true,
                verifyBtnEnabled = true
            )
            FooterText()
            HeaderText()
            // onClick is a bound reference to invoke on a VerifySubmitAction built from the same
            // events, state and navController.
            ActionButton(
                label = stringResource(R.string.btn_verify),
                onClick = VerifySubmitAction(events, state, navController)::invoke
            )
            // Pops only the top entry, returning to the screen that opened this one.
            ClickableLabelRow(
                onClick = { navController.popBackStack() }
            )
        }
    }
}

@Composable
fun HeaderText() {
    // Among the texts in this file, only this one sets its color explicitly, switching with the
    // app's dark-theme check; the others take their color from the style.
    Text(
        text = stringResource(R.string.sx_6_2_web_5),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall,
        lineHeight = dimenToSp(dimensionResource(R.dimen.lineHeightSmall)),
        fontSize = dimenToSp(dimensionResource(R.dimen.textSizeSmall)),
        color = if (isAppInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
    )
}

@Composable
fun BodyText() {
    // dimenToSp turns the dimension resources into sp values for line height and font size.
    Text(
        text = stringResource(R.string.txt_address_suggestion_msg),
        modifier = Modifier.padding(
            bottom = dimensionResource(R.dimen.app_edge_margin)
        ),
        style = MaterialTheme.typography.titleMedium,
        lineHeight = dimenToSp(dimensionResource(R.dimen.lineHeightNormal)),
        fontSize = dimenToSp(dimensionResource(R.dimen.mediumBoldNormal))
    )
}

@Composable
fun FooterText() {
    Text(
        text = stringResource(R.string.btn_verify_msg),
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.half_margin),
            bottom = dimensionResource(R.dimen.app_edge_margin)
        ),
        style = MaterialTheme.typography.titleMedium,
        lineHeight = dimenToSp(dimensionResource(R.dimen.lineHeightNormal)),
        fontSize = dimenToSp(dimensionResource(R.dimen.halfNormal))
    )
}

@Composable
fun Scaffold(
    events: JaldeLinVerifyEvents,
    state: JaldeLinVerifyState,
    navController: NavController,
) {
    // The topBar slot holds JaldeLinScreen inside a Row. The content is padded by the innerPadding
    // the scaffold reports, so it starts below the top bar.
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            Row {
                JaldeLinScreen(navController)
            }
        }, content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                JaldeLinContent(events, state, navController)
            }
        })
}

@Composable
fun JaldeLinScreen(navController: NavController) {
    // These strings serve only as accessibility and test tags. They are derived from localized
    // resources, so the resulting tags vary with the device language.
    val jaldeLinTitleAutomation = joinWithUnderscore(stringResource(R.string.addres_correction))
    val originalAddressTitleAutomation = joinWithUnderscore(stringResource(R.string.originally_addressed_to))
    val originalAddressBodyAutomation = appendSuffix(stringResource(R.string.correct_address), stringResource(2131826251))
    val originalAddressAutomation = appendSuffix(stringResource(R.string.original_address_description), "")

    Column(
        modifier = coil3.compose.k_2.c(Modifier),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // Tapping the section pushes the input screen, with default arguments, over this one.
        ShipperDetailsSection(
            automationName = jaldeLinTitleAutomation,
            titleAutomationName = originalAddressTitleAutomation,
            title = stringResource(R.string.originally_addressed_to),
            icon = painterResource(R.drawable.address_correction),
            onClick = { navController.navigate(TrackDestination.JaldeLinInputScreen()) },
            contentDescription = originalAddressAutomation,
            titleTestTag = originalAddressBodyAutomation
        )
        // The divider under the section is drawn only in dark theme.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = dimensionResource(id = R.dimen.divider_thickness),
                color = AppColors.dividerColor
            )
        }
    }
}

@Composable
fun ClickableLabelRow(onClick: () -> Unit) {
    // The same "here" text is both the visible label and the source of its content description.
    val clickHereText = stringResource(id = R.string.here)
    val originalAddressAutomation = joinWithUnderscore(clickHereText)
    val cancelAutomation = appendSuffix(stringResource(id = R.string.cancel), stringResource(id = 2131826242))

    // The click handler sits on the full-width row, so a tap anywhere across the row, not just on
    // the text, triggers onClick.
    Row(
        modifier = Modifier.fillMaxWidth(1f)
            .clickable { onClick() },
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        Text(
            text = clickHereText,
            modifier = Modifier.semantics { contentDescription = originalAddressAutomation }
                .testTag(cancelAutomation)
                .padding(vertical = dimensionResource(id = R.dimen.spacing_4dp)),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline,
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(id = 2131165453)),
            style = androidx.compose.material3.MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun ActionButton(label: String, onClick: () -> Unit) {
    // Arguments are positional, so their order must match TypedButton's parameters: label,
    // modifier, style, click handler, then painter.
    TypedButton(
        label,
        Modifier.padding(
            top = dimensionResource(id = R.dimen.spacing_24dp),
            bottom = dimensionResource(id = R.dimen.indicator_thickness)
        ),
        ButtonStyle.FILLED,
        onClick,
        painterResource(R.drawable.remove_background)
    )
}


@Composable
@JvmName("SpacedDivider")
fun SpacedDivider(spacing: Dp = dimensionResource(id = R.dimen.card_spacing)) {
    // Padding comes before fillMaxWidth, so the spacing is added above and below the line. The
    // default spacing is card_spacing, and the color follows the theme.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = spacing).fillMaxWidth(1f),
        thickness = dimensionResource(id = R.dimen.divider_thickness),
        color = if (isDarkTheme()) AppColors.dividerColorDark else AppColors.dividerColorLight
    )
}
