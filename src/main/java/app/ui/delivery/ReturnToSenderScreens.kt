/*
 * Builds the Jetpack Compose screen for a return-to-sender delivery change, with every piece
 * reading from one ReturnToSenderViewModel. ReturnToSenderScreen lays out a scrolling column with
 * a details card, an optional shipper block, a notice, an action button and ReturnToSenderForm.
 * Submission state flows from viewModel.resultLive into HandleSubmitState, which shows a progress
 * indicator, an error snackbar, or a success snackbar followed by leaving the screen. A
 * confirmation dialog appears while viewModel.loadingLive is true and sends its accept, reject and
 * dismiss choices back to the view model. Most pieces pick colors with DarkThemeChecker.isDark()
 * and attach content descriptions and test tags that AutomationStrings builds from string
 * resources.
 */
@file:JvmName("ReturnToSenderScreens")
package app.ui.delivery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.address4.AddressParser
import buttons.ButtonStyle
import app.changedelivery.ReturnToSenderViewModel
import app.changedelivery.ui.ReturnToSenderState
import theme.DarkThemeChecker
import app.support.AddressHelper
import app.support.AutomationStrings
import app.support.DimenUnits
import app.support.ErrorMessageTables
import app.ui.state.ButtonText as TextModel
import app.ui.AppDialogs
import components.TopBar as AppTopBar
import app.ui.DialogContent
import app.ui.FarmOrGreenhouse
import app.ui.ProgressIndicatorSection
import app.ui.AppText as StyledText
import app.ui.TypedButton
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import kotlinx.coroutines.launch

/**
 * Renders the filled action button, whose click calls viewModel.handleAction(). The modifier's
 * testTag and the button's own testTag parameter are built from different string resources and are
 * set separately.
 */
@Composable
fun ActionButtonSection(
    viewModel: ReturnToSenderViewModel
) {
    val buttonDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131823181))
    val buttonPaddingTop = dimensionResource(id = 2131165390)
    val minButtonWidth = dimensionResource(id = 2131165962)
    TypedButton(
        text = stringResource(id = 2131826800),
        modifier = Modifier
            .padding(top = buttonPaddingTop)
            .widthIn(min = minButtonWidth)
            .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131826799), stringResource(id = 2131826242))),
        style = ButtonStyle.FILLED,
        onClick = { viewModel.handleAction() },
        icon = painterResource(id = 2131231406),
        contentDescription = buttonDesc,
        testTag = AutomationStrings.appendSuffix(stringResource(id = 2131823180), stringResource(id = 2131826252))
    )
}

/**
 * Shows two start-aligned address lines inside the details card: a first line picked from street
 * or city, then the second street line, either formatted or trimmed.
 */
@Composable
fun AddressSection(viewModel: ReturnToSenderViewModel) {
    // A SHIPPER flow with a non-blank street shows the street on the first line, and every other
    // case shows the city. For example, SHIPPER with street "  " falls back to city, because
    // isNullOrBlank treats whitespace as blank.
    val cityRaw = if (viewModel.welviNixType == ChangeDeliveryType.SHIPPER &&
        !viewModel.street.isNullOrBlank()
    ) viewModel.street else viewModel.city
    val cityDesc = AutomationStrings.joinWithUnderscore(cityRaw)
    val rawStreetLine2 = viewModel.streetLine2
    // The second line's accessibility text is built from the part before the first comma, trimmed.
    // When there is no comma, substringBefore returns the whole string.
    val streetLine2Desc = AutomationStrings.joinWithUnderscore(
        capitalizeFirst(rawStreetLine2.substringBefore(",").trim())
    )
    // AddressParser receives the full raw line and the view model's country. A null result sends
    // the display down the fallback branch below.
    val address = AddressParser.parseAddress(rawStreetLine2, viewModel.country)
    val formattedAddress = if (address == null) {
        // The fallback displays only the text after the first comma. So "Suite 4, 12 Elm St"
        // displays "12 Elm St", while its description comes from "Suite 4". With no comma,
        // substringAfter returns the line unchanged.
        rawStreetLine2.substringAfter(",").trim()
    } else {
        // LocalContext is read only in the parsed branch, where AddressHelper.formatAddress needs
        // it along with its two flags, passed as false and true.
        val ctx = LocalContext.current
        AddressHelper.formatAddress(address, false, true, ctx)
    }
    val pad = dimensionResource(id = 2131165318)
    Column(modifier = Modifier.padding(start = pad, end = pad)) {
        Text(
            text = capitalizeFirst(cityRaw),
            modifier = Modifier
                .semantics { contentDescription = cityDesc }
                .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131822378), stringResource(id = 2131826271))),
            style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Start)
        )
        Text(
            text = formattedAddress,
            modifier = Modifier
                .semantics { contentDescription = streetLine2Desc }
                .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131822376), stringResource(id = 2131826271))),
            style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Start)
        )
    }
}

/**
 * Assembles the bordered details card from top to bottom: header, divider, a bold title row, the
 * address lines, another divider, a second title row, and the phone number from Subtitle. The two
 * TitleRow calls differ only in the string resources that feed their text, description and tag.
 */
@Composable
fun ReturnDetailsCard(viewModel: ReturnToSenderViewModel) {
    val flowDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131824531))
    val flowTag = AutomationStrings.appendSuffix(stringResource(id = 2131824532), stringResource(id = 2131826254))
    val reasonDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131825188))
    val reasonTag = AutomationStrings.appendSuffix(stringResource(id = 2131825187), stringResource(id = 2131826254))
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width comes from the same resource in both themes. Only the color switches,
    // between AppColors.cardBorder and AppColors.cardBorderDark.
    val border = if (!DarkThemeChecker.isDark()) {
        BorderStroke(dimensionResource(id = 2131166000), AppColors.cardBorder)
    } else {
        BorderStroke(dimensionResource(id = 2131166000), AppColors.cardBorderDark)
    }
    val cardPadding = dimensionResource(id = 2131165318)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = cardPadding, top = dimensionResource(id = 2131165378), end = cardPadding)
            .clickable { },
        colors = cardColors,
        border = border
    ) {
        Column {
            SectionHeader()
            Divider()
            TitleRow(
                title = stringResource(id = 2131824531),
                titleDesc = flowDesc,
                titleTestTag = flowTag
            )
            AddressSection(viewModel = viewModel)
            Divider()
            TitleRow(
                title = stringResource(id = 2131825188),
                titleDesc = reasonDesc,
                titleTestTag = reasonTag
            )
            Subtitle(viewModel = viewModel)
        }
    }
}

/**
 * Draws the bold card header. Its font size and line height are dimension resources converted to
 * sp through DimenUnits.toSp. Only this header gets top padding, while the title rows below are
 * padded at the bottom instead.
 */
@Composable
fun SectionHeader() {
    val headerDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131825391))
    val padH = dimensionResource(id = 2131165318)
    Text(
        text = stringResource(id = 2131825391),
        modifier = Modifier
            .padding(start = padH, top = padH, end = padH)
            .semantics { contentDescription = headerDesc }
            .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131825393), stringResource(id = 2131826254))),
        color = if (DarkThemeChecker.isDark()) AppColors.textPrimaryDark else AppColors.textPrimary,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = DimenUnits.toSp(dimensionResource(id = 2131165980)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = DimenUnits.toSp(dimensionResource(id = 2131165449))
        )
    )
}

/**
 * Styles both bold section titles in the card. The caller supplies the text, description and tag,
 * and padding is applied at the sides and bottom.
 */
@Composable
fun TitleRow(title: String, titleDesc: String, titleTestTag: String) {
    val padH = dimensionResource(id = 2131165318)
    Text(
        text = title,
        modifier = Modifier
            .padding(start = padH, end = padH, bottom = dimensionResource(id = 2131165394))
            .semantics { contentDescription = titleDesc }
            .testTag(titleTestTag),
        color = if (DarkThemeChecker.isDark()) AppColors.textPrimaryDark else AppColors.textPrimary,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    )
}

/**
 * Places a total label at the left edge and the amount at the right edge. This works because
 * SpaceBetween spreads the two texts across the full-width row.
 */
@Composable
fun TotalRow(total: String) {
    val totalsDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131826454))
    val padV = dimensionResource(id = 2131165318)
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = padV),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        StyledText(
            TextModel().apply {
                text = stringResource(id = 2131826454)
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131826458), stringResource(id = 2131826271)))
                    .semantics { contentDescription = totalsDesc }
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (DarkThemeChecker.isDark()) Color.White else AppColors.textPrimary,
                    fontSize = DimenUnits.toSp(dimensionResource(id = 2131166007)),
                    fontWeight = FontWeight.Normal
                )
            }
        )
        // The amount's description is built from the bare value, without the dollar sign shown on
        // screen.
        val totalDesc = AutomationStrings.joinWithUnderscore(total)
        StyledText(
            TextModel().apply {
                // In Kotlin, "$$total" is a literal dollar sign followed by the template. A total
                // of "12.50" therefore displays as "$12.50", so callers pass the amount without a
                // sign.
                text = "$$total"
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131826456), stringResource(id = 2131826271)))
                    .semantics { contentDescription = totalDesc }
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (DarkThemeChecker.isDark()) Color.White else AppColors.textPrimary,
                    fontSize = DimenUnits.toSp(dimensionResource(id = 2131166007)),
                    fontWeight = FontWeight.Normal
                )
            }
        )
    }
}

/**
 * Turns the submit state into at most one outcome, checked in priority order. Loading shows a
 * progress dialog, a non-null errorCode shows an error snackbar, and a response code of "000"
 * shows a success snackbar and leaves the screen. Any other state renders nothing. A state that is
 * loading and also carries an error shows only the progress indicator.
 */
@Composable
fun HandleSubmitState(
    submitReturnToSenderState: ReturnToSenderState,
    showSnackBar: (String?, SnackbarDuration, String?) -> Unit,
    navController: NavController,
    viewModel: ReturnToSenderViewModel
) {
    val errorCode = submitReturnToSenderState.errorCode
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    if (submitReturnToSenderState.loading) {
        // The dismiss request is empty, so the indicator stays until loading turns false.
        ProgressIndicatorSection(onDismissRequest = { })
    } else if (errorCode != null) {
        // The error code is mapped to a localized message through ErrorMessageTables, using the
        // current context.
        val message = ErrorMessageTables.getLocalizedErrorMessage(LocalContext.current, errorCode)
        // The effect is keyed on Unit, so it runs once when this branch enters composition. A
        // different errorCode arriving while the branch stays composed does not produce a second
        // snackbar.
        LaunchedEffect(Unit) {
            // The same message is passed as both the first and third argument of showSnackBar.
            showSnackBar(message, SnackbarDuration.Short, message)
        }
    } else if (submitReturnToSenderState.returnToSenderData?.responseCode == "000") {
        val label = stringResource(id = 2131827072)
        LaunchedEffect(Unit) {
            showSnackBar(label, SnackbarDuration.Short, label)
            // Result states are reset after the snackbar is requested and before navigation is
            // launched.
            viewModel.resetResultStates()
            // popBackStack is launched in the scope remembered by this composable, not in the
            // effect's own coroutine. The effect's coroutine is cancelled if this branch leaves
            // composition.
            scope.launch { navController.popBackStack() }
        }
    } else {
    }
}

/**
 * Shows a dialog through AppDialogs.AdaptiveDialog and passes the accept, reject and dismiss
 * callbacks to it unchanged.
 */
@Composable
fun ActionButtons(
    onAcceptClick: () -> Unit,
    onRejectClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val denyLabel = stringResource(id = 2131825391)
    val reportLabel = stringResource(id = 2131825428)
    val cancelLabel = stringResource(id = 2131825430)
    val reasonLabel = stringResource(id = 2131821261)
    val accessId = stringResource(id = 2131825429)
    val addressTag = AutomationStrings.appendSuffix(stringResource(id = 2131825393), stringResource(id = 2131826251))
    val accessTag = AutomationStrings.appendSuffix(accessId, stringResource(id = 2131826271))
    val timeTag = AutomationStrings.appendSuffix(stringResource(id = 2131822152), stringResource(id = 2131826242))
    val allTag = AutomationStrings.appendSuffix(stringResource(id = 2131821264), stringResource(id = 2131826242))
    // This tag is built the same way as accessTag, and each one fills its own DialogContent slot.
    val dialogAccessTag = AutomationStrings.appendSuffix(accessId, stringResource(id = 2131826271))

    // DialogContent takes its ten values by position, so reordering these arguments changes which
    // label or tag each dialog slot receives. reportLabel fills both the second and the fifth
    // slot.
    AppDialogs.AdaptiveDialog(
        DialogContent(
            denyLabel,
            reportLabel,
            cancelLabel,
            reasonLabel,
            reportLabel,
            dialogAccessTag,
            addressTag,
            accessTag,
            timeTag,
            allTag
        ),
        onAcceptClick,
        onRejectClick,
        onDismiss
    )
}

/**
 * Draws the divider used inside the details card. The theme picks the dimmed color, and one
 * dimension pads all four sides. The thickness uses the same resource as the card border.
 */
@Composable
fun Divider() {
    val dimmed = if (DarkThemeChecker.isDark())
        AppColors.dividerDark
    else
        AppColors.dividerLight
    HorizontalDivider(
        modifier = Modifier
            .padding(dimensionResource(id = 2131165318)),
        thickness = dimensionResource(id = 2131166000),
        color = dimmed
    )
}

/**
 * Shows viewModel.phoneNumber as the last card line, padded at the sides and bottom.
 */
@Composable
fun Subtitle(viewModel: ReturnToSenderViewModel) {
    val padH = dimensionResource(id = 2131165318)
    Text(
        text = viewModel.phoneNumber,
        modifier = Modifier.padding(start = padH, end = padH, bottom = padH),
        style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Start)
    )
}

/**
 * Hosts the whole screen. It wires the view model's result and loading values to the outcome
 * handler and the dialog, and lays out the scrolling content under the top bar.
 */
@Composable
fun ReturnToSenderScreen(
    navController: NavController,
    viewModel: ReturnToSenderViewModel,
    showSnackBar: (String?, SnackbarDuration, String?) -> Unit,
    request: ReturnToSenderRequest
) {
    // The result state is read during composition and handed to HandleSubmitState before the
    // scaffold. Its progress indicator, snackbars and navigation therefore run alongside the
    // content below, not inside it.
    val requestState = viewModel.resultLive.value
    DisposableEffect(Unit) {
        onDispose { }
    }
    HandleSubmitState(requestState, showSnackBar, navController, viewModel)
    // System back pops the navigation stack directly, the same action as the top bar's navigation
    // icon.
    BackHandler { navController.popBackStack() }
    FarmOrGreenhouse(
        topBar = { TopBar(navController) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            ReturnDetailsCard(viewModel)
            // The shipper block appears only for SHIPPER. ShipperNotice below is always shown, but
            // the same check decides its text.
            if (viewModel.welviNixType == ChangeDeliveryType.SHIPPER) {
                ShipperSection(viewModel)
            }
            ShipperNotice(viewModel.welviNixType == ChangeDeliveryType.SHIPPER)
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = 2131165318),
                    vertical = dimensionResource(id = 2131165378)
                )
            ) {
                Box {
                    // Button and form are pinned to the bottom center of the box
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ActionButtonSection(viewModel)
                        // The form receives the preference value read during this composition and
                        // the view model's country.
                        ReturnToSenderForm(
                            navController = navController,
                            userDataPreference = viewModel.userDataPreference.value,
                            country = viewModel.country
                        )
                    }
                }
            }
            // The confirmation dialog is shown while loadingLive is true. Accept submits the
            // request passed into this screen, reject calls hideReturnToSenderDialog, and dismiss
            // resets the result states.
            if (viewModel.loadingLive.value) {
                ActionButtons(
                    onAcceptClick = { viewModel.createReturnToSenderRequest(request) },
                    onRejectClick = { viewModel.hideReturnToSenderDialog() },
                    onDismiss = { viewModel.resetResultStates() }
                )
            }
        }
    }
}

/**
 * Builds the top bar, whose navigation icon pops the back stack. In dark theme a full-width
 * divider is added beneath it, and in light theme nothing is added.
 */
@Composable
fun TopBar(navController: NavController) {
    Column {
        val icon = painterResource(id = 2131231331)
        val displayLabel = stringResource(id = 2131822080)
        val titleStyle = MaterialTheme.typography.bodyLarge.copy(
            fontSize = DimenUnits.toSp(dimensionResource(id = 2131165980)),
            lineHeight = DimenUnits.toSp(dimensionResource(id = 2131165449))
        )
        val titleDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131822080))
        val iconDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131821146))
        val iconTag = stringResource(id = 2131821145)
        val titleTag = stringResource(id = 2131822079)
        AppTopBar(
            navigationIconDescription = iconDesc,
            titleDescription = titleDesc,
            navigationIcon = icon,
            title = displayLabel,
            titleStyle = titleStyle,
            onNavigationClick = { navController.popBackStack() },
            navigationIconTestTag = iconTag,
            titleTestTag = titleTag
        )
        if (DarkThemeChecker.isDark()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = 2131166000),
                color = AppColors.divider
            )
        }
    }
}

/**
 * For a shipper, the notice joins three resource strings with blank lines, ending with the one
 * string that non-shippers see alone. The full text becomes the content description, and the node
 * is marked as a heading for accessibility.
 */
@Composable
fun ShipperNotice(isShipper: Boolean) {
    val text = if (isShipper) {
        stringResource(id = 2131824762) + "\n\n" + stringResource(id = 2131824763) + "\n\n" +
            stringResource(id = 2131825392)
    } else {
        stringResource(id = 2131825392)
    }
    val textDesc = AutomationStrings.joinWithUnderscore(text)
    Text(
        text = text,
        modifier = Modifier
            .padding(dimensionResource(id = 2131165318))
            .semantics { contentDescription = textDesc }
            .semantics { heading() }
            .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131825400), stringResource(id = 2131826254))),
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = DimenUnits.toSp(dimensionResource(id = 2131165862)),
            fontWeight = FontWeight.Bold,
            lineHeight = DimenUnits.toSp(dimensionResource(id = 2131165443))
        )
    )
}

/**
 * Draws the shipper-only block: a spacer and a full-width divider, then a row pairing a header
 * with specialInstructions prefixed by "$", then another divider and TotalRow. TotalRow receives
 * the same specialInstructions value and adds its own "$". For example, a value of "8" displays as
 * "$8" in both the row and the total.
 */
@Composable
fun ShipperSection(viewModel: ReturnToSenderViewModel) {
    Spacer(modifier = Modifier.height(dimensionResource(id = 2131165378)))
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = dimensionResource(id = 2131166000),
        color = AppColors.divider
    )
    val padding = dimensionResource(id = 2131165318)
    Column(modifier = Modifier.padding(horizontal = padding, vertical = padding)) {
        val headerDesc = AutomationStrings.joinWithUnderscore(stringResource(id = 2131825391))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            StyledText(
                TextModel().apply {
                    text = stringResource(id = 2131825391)
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131820869), stringResource(id = 2131826271)))
                        .semantics { contentDescription = headerDesc }
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (DarkThemeChecker.isDark()) AppColors.totalTextDark else AppColors.totalText,
                        fontSize = DimenUnits.toSp(dimensionResource(id = 2131165276)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = DimenUnits.toSp(dimensionResource(id = 2131165317))
                    )
                }
            )
            // The description uses the bare value, without the "$" prefix that the visible text
            // adds.
            val instructionsDesc = AutomationStrings.joinWithUnderscore(viewModel.specialInstructions)
            StyledText(
                TextModel().apply {
                    text = "$" + viewModel.specialInstructions
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131820869), stringResource(id = 2131826271)))
                        .semantics { contentDescription = instructionsDesc }
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (DarkThemeChecker.isDark()) AppColors.totalTextDark else AppColors.totalText,
                        fontSize = DimenUnits.toSp(dimensionResource(id = 2131165276)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = DimenUnits.toSp(dimensionResource(id = 2131165317))
                    )
                }
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = 2131165318)))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(id = 2131166000),
            color = AppColors.divider
        )
        TotalRow(viewModel.specialInstructions)
    }
}
