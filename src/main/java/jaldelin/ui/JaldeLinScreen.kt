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

@Composable
fun JaldeLinRoute(
    events: JaldeLinVerifyEvents,
    state: JaldeLinVerifyState,
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
) {
    // Keyed on Unit, so the page-view tag fires once when the route first enters composition, not
    // on each recomposition when state changes.
    LaunchedEffect(key1 = Unit) {
        AddessCorrectionUtils.jaldeLinPageViewTag(
            state.initialValues.originalAddress.state
        )
    }

    // Keyed on Unit, so the back-button tag is sent once, when the route leaves composition,
    // whatever the exit path.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // Runs on every disposal, including leaving through a successful verify, not only an
            // explicit back press.
            AddessCorrectionUtils.backButtonTag(
                TrackingConstants.ClickEvent.BACK_BUTTON.tagName,
                AddressTrackingConsts.JaldeLinTrackingData.SUGGESTION_FORM.screenName
            )
        }
    }

    // Effects are handled before the scaffold is built, so a finished response is acted on in the
    // same composition that shows it.
    HandleEffects(events, state, navController, showSnackBar)

    Scaffold(events, state, navController)
}

@Composable
fun JaldeLinContent(
    events: JaldeLinVerifyEvents, state: JaldeLinVerifyState, navController: NavController
) {
    // The outer column scrolls vertically, so the card, texts and buttons stay reachable when they
    // exceed the screen height.
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.app_edge_margin),
                    dimensionResource(R.dimen.standard_margin)
                )
        ) {
            BodyText()
            // The generic state pairs the untouched original address with the current corrected
            // one, so the card can show both side by side.
            AddressCard(
                jaldeLinGenericState = JaldeLinGenericState(
                    originalAddress = state.initialValues.originalAddress,
                    correctedAddress = state.correctAddress
                ),
                controlsEnabled = true,
                verifyBtnEnabled = true
            )
            FooterText()
            HeaderText()
            // The lambda only captures state at click time; the verify request is started by
            // VerifySubmitAction, and its result comes back through HandleEffects.
            ActionButton(
                text = stringResource(R.string.btn_verify),
                onClick = { VerifySubmitAction(navController, state, events) }
            )
            // Popping the back stack also disposes this route, which triggers the back-button tag.
            ClickableLabelRow(
                onClick = { navController.popBackStack() }
            )
        }
    }
}

@Composable
fun HeaderText() {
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
    // The title row and the content share the same NavController, so header navigation and the
    // verify flow act on one back stack.
    ThemedScaffoldHelper.fullScreenComposeApp(
        title = {
            Row {
                JaldeLinScreen(navController)
            }
        }, content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                JaldeLinContent(events, state, navController)
            }
        })
}
