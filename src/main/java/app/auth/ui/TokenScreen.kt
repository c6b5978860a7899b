/*
 * Shows the current authentication session as a scrollable screen of labelled values in a themed
 * card, with buttons that ask the view model to expire tokens or a nonce. showScreen hooks system
 * back to popping the navigation stack and hands off to showScaffold, whose top bar close button
 * pops it the same way. The scaffold content, showDetailsColumn, stacks an optional dark-theme
 * divider, the header and showTokenDetails. That card reads viewModel.state.value and passes every
 * value to CopyableLabel. The same showSnackBar callback reaches every label and every expire
 * button, and each button forwards it into its view model call.
 */
package app.auth.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.session3.AuthSessionViewModel
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import buttons.ButtonStyle
import app.support.AppConfig
import app.support.base64Encode
import app.support.dpToSp
import app.support.toTestTag
import app.ui.CenterTopAppBarWithClose
import app.ui.ThemedScaffoldHelper
import coil3.compose.k_2 as CoilImageModifiers
import app.ui.AppButton as ActionButton

/**
 * Session fields that are null, or that belong to a null state, are shown as an empty string
 * rather than skipped, so the row list always keeps the same labels in the same order.
 */
@Composable
fun showTokenDetails(
    viewModel: AuthSessionViewModel,
    showSnackBar: (message: String, level: SnackbarDuration, iconUrl: String) -> Unit
) {
    // The Box adds start, end and bottom margins but no top margin, so the card sits directly
    // under the header text drawn before it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.margin_normal),
                end = dimensionResource(id = R.dimen.margin_normal),
                bottom = dimensionResource(id = R.dimen.margin_small),
            ),
    ) {
    // Current session state, read again on every recomposition
    val authSessionData = viewModel.state.value

    // The container uses the theme's surface colour, so it changes with the colour scheme without
    // needing a dark-theme check of its own.
    val cardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
    )
    // Both branches use the same border width and differ only in colour, picked by the current
    // dark-theme check.
    val cardBorder = if (!DarkThemeChecker.isDarkTheme()) {
        BorderStroke(dimensionResource(id = R.dimen.card_border_width), AppColors.cardBorderLight)
    } else {
        BorderStroke(dimensionResource(id = R.dimen.card_border_width), AppColors.cardBorderDark)
    }
    Card(
        modifier = CoilImageModifiers.c(Modifier.fillMaxWidth()),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius_extra_large)),
        colors = cardColors,
        border = cardBorder,
    ) {
        // Only horizontal padding is set here; vertical spacing between rows comes from the labels
        // and the padded button rows.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_normal),
                end = dimensionResource(id = R.dimen.margin_normal),
            )
        ) {
            // These four titles come from string resources, while the rows below use literal
            // titles.
            CopyableLabel(stringResource(R.string.full_name), authSessionData?.fullName ?: "", showSnackBar)
            CopyableLabel(stringResource(R.string.username), authSessionData?.userName ?: "", showSnackBar)
            CopyableLabel(stringResource(R.string.email), authSessionData?.socialEmail ?: "", showSnackBar)
            CopyableLabel(stringResource(R.string.uuid), authSessionData?.uuid ?: "", showSnackBar)
            // The Android ID comes from AppConfig rather than the session, so this row and the
            // next have a value even when the session state is null.
            CopyableLabel("Android ID", AppConfig.androidId, showSnackBar)
            // This row shows base64Encode applied to the same androidId, so both rows always
            // derive from one value.
            CopyableLabel("Merchant ID", base64Encode(AppConfig.androidId), showSnackBar)
            CopyableLabel(
                "Issued At",
                authSessionData?.issueDate ?: "",
                showSnackBar
            )
            CopyableLabel("Expired At", authSessionData?.expiryDate ?: "", showSnackBar)
            // Only an isValid that is exactly true shows "Valid"; false, a null field or a null
            // state all evaluate to false in the comparison and show "InValid".
            CopyableLabel("Validity",  if (authSessionData?.isValid == true) "Valid" else "InValid", showSnackBar)
            // Both tokens are passed in full, with no shortening, so the label receives the whole
            // string.
            CopyableLabel("Refresh Token", authSessionData?.refreshToken ?: "", showSnackBar)
            CopyableLabel("ID Token", authSessionData?.authToken ?: "", showSnackBar)
             // The expire actions get the live view model, and the labels above follow the
             // session state after a token is expired from here.
             showExpireAuth0Row(
                viewModel = viewModel,
                showSnackBar = showSnackBar,
            )
             showExpireTokenRow(
                viewModel = viewModel,
                showSnackBar = showSnackBar,
            )
             // This button is placed straight in the column rather than in a Row, so it gets no
             // weight and only its own padding.
             showExpireNonceButton(
                 viewModel = viewModel,
                 showSnackBar = showSnackBar,
             )
        }
    }
    }
}

/**
 * The heading semantics let accessibility services treat this text as a section title. The test
 * tag comes from a string resource while the visible text is a literal. Font size and line height
 * are dimension resources converted with dpToSp.
 */
@Composable
fun showAuth0Header() {
        Text(
            text = "Auth0 details",
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_normal),
                end = dimensionResource(R.dimen.margin_normal),
                top = dimensionResource(R.dimen.margin_normal),
                bottom = dimensionResource(R.dimen.margin_small),
            ).semantics { heading() }
                .testTag(stringResource(R.string.auth0_details)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.titleDark else AppColors.titleLight,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimensionResource(R.dimen.text_size_title).dpToSp(),
                lineHeight = dimensionResource(R.dimen.line_height_title).dpToSp(),
            ),
        )
}

@Composable
fun showScreen(
    viewModel: AuthSessionViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Keying remember on navController keeps the same lambda across recompositions and creates a
    // new one only when the controller changes. The lambda pops the back stack, the same action as
    // the top bar's close button.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() }}
    BackHandler(onBack = onBack)
    showScaffold(viewModel, navController, showSnackBar)
}

/**
 * The opt-in covers experimental Material3 APIs used for the scaffold and its top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showScaffold(
    viewModel: AuthSessionViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {

    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            CenterTopAppBarWithClose(
                title = stringResource(R.string.tokens),
                icon = painterResource(R.drawable.ic_baseline_remove_red_eye_24),
                titleTag = stringResource(R.string.tokens).toTestTag(),
                closeTag = stringResource(R.string.close_button).toTestTag(),
                closeContentDescription = stringResource(R.string.close),
                onClose = { navController.popBackStack() }
            )
        },
        content = { innerPadding ->
            showDetailsColumn(innerPadding, navController, viewModel, showSnackBar)
        }
    )
}

/**
 * The scaffold's innerPadding is applied before the scroll modifier, so the content starts below
 * the top bar. rememberScrollState keeps the scroll position across recompositions.
 */
@Composable
fun showDetailsColumn(
    innerPadding: PaddingValues,
    navController: NavController,
    viewModel: AuthSessionViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    Column(
        modifier = CoilImageModifiers.c(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ),
        horizontalAlignment = Alignment.Start,
    ) {
// The divider is drawn only in dark theme, using the card border width as its thickness.
if (DarkThemeChecker.isDarkTheme()) {
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.card_border_width),
            color = AppColors.dividerDark)
}
        // The header is emitted before the details box, which has no top margin of its own.
        showAuth0Header()
        showTokenDetails(
            viewModel = viewModel,
            showSnackBar = showSnackBar,
        )
    }
}

/**
 * The click passes the snackbar callback to viewModel.expireNonce, so the view model can report
 * the outcome itself.
 */
@Composable
fun showExpireNonceButton(
    viewModel: AuthSessionViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) {
    ActionButton(
        buttonLabel = "Expire Nonce QR",
        modifier = Modifier.padding(dimensionResource(id = R.dimen.button_spacing))
            .semantics { role = Role.Button },
        buttonStyle = ButtonStyle.FILLED,
        onClick = {
            viewModel.expireNonce(showSnackBar)
        },
        icon = painterResource(id = R.drawable.ic_baseline_do_not_disturb_24)
    )
}

/**
 * Each of the two buttons has weight 0.5f, so they split the row's width equally. The Row is
 * padded with the card corner radius dimension, not a margin dimension.
 */
@Composable
fun showExpireTokenRow(
    viewModel: AuthSessionViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) {
    Row (
        modifier = Modifier.padding(dimensionResource(id = R.dimen.card_corner_radius_extra_large)),
    ) {
        // Every button, including the last in the row, adds button_spacing only at its end, so
        // some space is also left at the row's right edge.
        ActionButton(
            buttonLabel = "Expire Access-Token",
            modifier = Modifier.weight(0.5f)
                .padding(end = dimensionResource(id = R.dimen.button_spacing))
                .semantics { role = Role.Button },
            buttonStyle = ButtonStyle.FILLED,
            onClick = {
                viewModel.expireAccessToken(showSnackBar)
            },
            icon = painterResource(id = R.drawable.ic_baseline_do_not_disturb_24)
        )
        ActionButton(
            buttonLabel = "Expire oAuth Refresh-Token",
            modifier = Modifier.weight(0.5f)
                .padding(end = dimensionResource(id = R.dimen.button_spacing))
                .semantics { role = Role.Button },
            buttonStyle = ButtonStyle.FILLED,
            onClick = {
                viewModel.expireRefreshToken(showSnackBar)
            },
            icon = painterResource(id = R.drawable.ic_baseline_do_not_disturb_24)
        )
    }
}


/**
 * This row repeats the layout of showExpireTokenRow, but its two buttons call expireAuth0Token and
 * expireAuth0Refresh with the same snackbar callback.
 */
@Composable
fun showExpireAuth0Row(
    viewModel: AuthSessionViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    Row (
        modifier = Modifier.padding(dimensionResource(id = R.dimen.card_corner_radius_extra_large)),
    ) {
    ActionButton(
        buttonLabel = "Expire Auth0 token",
        modifier = Modifier.weight(0.5f)
            .padding(end = dimensionResource(id = R.dimen.button_spacing))
            .semantics { role = Role.Button },
        buttonStyle = ButtonStyle.FILLED,
        onClick = {
            viewModel.expireAuth0Token(showSnackBar)
        },
        icon = painterResource(id = R.drawable.ic_baseline_do_not_disturb_24)
    )
    ActionButton(
        buttonLabel = "Expire Auth0-refresh",
        modifier = Modifier.weight(0.5f)
            .padding(end = dimensionResource(id = R.dimen.button_spacing))
            .semantics { role = Role.Button },
        buttonStyle = ButtonStyle.FILLED,
        onClick = {
            viewModel.expireAuth0Refresh(showSnackBar)
        },
        icon = painterResource(id = R.drawable.ic_baseline_do_not_disturb_24)
    )
    }
}
