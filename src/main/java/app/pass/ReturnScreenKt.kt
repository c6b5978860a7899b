/*
 * Renders the details screen for a single return in Jetpack Compose. ReturnRoute is the entry
 * point: it logs a view event, draws ReturnScreen and also composes ReturnTrackingCheck.
 * ReturnScreen wraps the page in a scaffold with a themed top bar and hands the inner padding to
 * ReturnContent. ReturnContent draws ReturnBody only when a ReturnDetail is present. ReturnBody
 * stacks the banner, sections chosen by ReturnType, recipient details, contacts, one row per
 * package and an action button. ReturnTrackingCheck uses the view model's trackingNumberError flag
 * and a one-shot saved-state key to decide when to show an info bottom sheet.
 */
package app.pass

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import buttons.ButtonStyle
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import home.HomeScreenViewModel
import kotlinx.coroutines.launch
import model.ReturnDetail
import model.ReturnPackage
import app.ui.theme2.AppColors
import sheets.InfoBottomSheet
import app.support.dpToSp
import text.formatMessage
import text.formatTitle
import theme.isDarkTheme as isDarkMode
import types.ReturnType
import app.util.hasText

/** Top-level return-screen composables. */
@Composable
fun ReturnScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    returnDetail: ReturnDetail?
) {
    // Remembered flag shared by the system back handler and the top-bar icon, so that only the first of
    // them pops the back stack and a quick double tap doesn't pop past this screen.
    var canNavigateBack by remember { mutableStateOf(true) }
    // Once the flag is false it is never set back to true within this composition. After the first
    // pop, both the system back gesture and the top-bar icon do nothing until the screen is
    // removed.
    BackHandler {
        if (canNavigateBack) {
            canNavigateBack = false
            navController.popBackStack()
        }
    }
    // The scaffold takes two lambdas. The top bar is built from string resources passed through
    // formatTitle. The content lambda receives the scaffold's inner padding and forwards it
    // unchanged to ReturnContent.
    AppScaffold(
        topBar = {
            val iconContentDescription = stringResource(2131826359)
            val navigationIcon = if (!isDarkMode()) {
                // The icon drawable, container colour and content colour are each picked from
                // isDarkMode(). Light mode gets a white bar with black content, and dark mode gets
                // the reverse.
                painterResource(2131231333)
            } else {
                painterResource(2131231332)
            }
            val subtitle = formatTitle(stringResource(2131826359))
            val title = formatTitle(stringResource(2131821146))
            val navigationClickLabel = stringResource(2131821145)
            val containerColor = if (!isDarkMode()) AppColors.White else AppColors.Black
            val contentColor = if (!isDarkMode()) AppColors.Black else AppColors.White
            AppTopBar(
                title = title,
                subtitle = subtitle,
                navigationIcon = navigationIcon,
                navigationIconDescription = iconContentDescription,
                onNavigationClick = {
                    if (canNavigateBack) {
                        canNavigateBack = false
                        navController.popBackStack()
                    }
                },
                navigationClickLabel = navigationClickLabel,
                containerColor = containerColor,
                contentColor = contentColor
            )
        },
        content = { ReturnContent(it, navController, entry, returnDetail) }
    )
}

/**
 * Applies the scaffold padding before fillMaxSize so the content starts below the top bar instead
 * of under it.
 */
@Composable
fun ReturnContent(
    padding: PaddingValues,
    navController: NavController,
    entry: NavBackStackEntry,
    returnDetail: ReturnDetail?
) {
    Column(
        modifier = k_2.c(Modifier.padding(padding).fillMaxSize()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dark mode separates the app bar from the content with a divider.
        if (isDarkMode()) {
            HorizontalDivider(
                thickness = dimensionResource(2131166000),
                color = AppColors.TopDividerDark
            )
        }
        // A null detail leaves the column empty except for the dark-mode divider; no placeholder
        // or error text is drawn here.
        if (returnDetail != null) {
            ReturnBody(navController, entry, returnDetail)
        }
    }
}

/**
 * Used only for MAIL_IN returns, in place of ReturnSummaryCard. It shows the same location
 * address, hours, notes and closing divider, but starts with a fixed heading instead of the
 * reference-number row, and it logs no reference event.
 */
@Composable
fun ReturnHeader(returnDetail: ReturnDetail) {
    Column {
        ReturnText(
            stringResource(2131822611),
            Modifier.lanvoTroWhitelist(),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (!isDarkMode()) AppColors.TextSecondary else AppColors.White,
                fontSize = dpToSp(dimensionResource(2131166007)),
                fontWeight = FontWeight.W300,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
        )
        LocationAddress(returnDetail.location)
        LocationHours(returnDetail.location.hours)
        ReturnNotes(returnDetail.notes)
        Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
        HorizontalDivider(
            thickness = dimensionResource(2131166000),
            color = if (isDarkMode()) AppColors.DividerDark else AppColors.DividerLight
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
    }
}

/**
 * ReturnTrackingCheck is composed even when returnDetail is null, so a tracking-number error can
 * still raise its sheet on an empty screen.
 */
@Composable
fun ReturnRoute(
    navController: NavController,
    entry: NavBackStackEntry,
    returnDetail: ReturnDetail?,
    homeScreenViewModel: HomeScreenViewModel
) {
    // Keyed on Unit, so the event is sent once each time ReturnRoute enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        Analytics.track(AnalyticsEvent.RETURN_DETAILS_VIEWED, null)
    }
    ReturnScreen(navController, entry, returnDetail)
    ReturnTrackingCheck(entry, homeScreenViewModel)
}

/**
 * Draws one package. The whole top row is clickable and calls navigateToTracking with this
 * package, whether or not the link text is shown.
 */
@Composable
fun ReturnItemRow(
    navController: NavController,
    returnPackage: ReturnPackage,
    returnDetail: ReturnDetail,
    onClick: () -> Unit
) {
    val label = returnPackage.label
    val trackingNumber = returnPackage.trackingNumber
    val labelValue = returnPackage.labelValue
    Column {
        Row(
            modifier = Modifier.lanvoTroWhitelist()
                .fillMaxWidth()
                .clickable { navigateToTracking(navController, returnPackage) }
        ) {
            // This is the only weighted child in the row, so it takes all width left after the
            // link text and " >" are measured. The value 8f matters only relative to other
            // weights.
            Row(modifier = Modifier.padding(end = dimensionResource(2131165398)).weight(8f)) {
                Row {
                    ReturnText(stringResource(2131824627), Modifier.lanvoTroWhitelist())
                    Spacer(modifier = Modifier.padding(dimensionResource(2131166005)))
                    ReturnText("$label :", Modifier.lanvoTroWhitelist())
                }
                // When labelValue is null, the row ends after "label :" with nothing following it.
                labelValue?.let { ReturnText(it, Modifier.lanvoTroMask()) }
            }
            // Only tracking numbers with these prefixes get the link text.
            val linkedTrackingNumber = if (trackingNumber != null &&
                (trackingNumber.startsWith("1Z", false) || trackingNumber.startsWith("1R", false))
            ) {
                trackingNumber
            } else {
                null
            }
            // startsWith is called with ignoreCase = false, so the match is case sensitive. A
            // number like "1Z99" shows the underlined text and " >", while "1z99", "9Z99" or null
            // shows neither.
            linkedTrackingNumber?.let {
                ReturnText(
                    stringResource(2131826464),
                    Modifier.lanvoTroWhitelist(),
                    TextDecoration.Underline
                )
                ReturnText(" >", Modifier.lanvoTroWhitelist())
            }
        }
        Row {
            ReturnLabelText(stringResource(2131826470), Modifier.lanvoTroWhitelist())
            // A null tracking number is drawn as an empty string, but the label beside it still
            // appears.
            ReturnLabelText(trackingNumber.orEmpty(), Modifier.lanvoTroMask())
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131165665)))
        Row(modifier = Modifier.lanvoTroWhitelist().fillMaxWidth()) {
            // A null description becomes empty text. Its weight still fills the row, so the
            // quantity stays pinned to the end.
            val description = returnPackage.description ?: ""
            ReturnLabelText(
                description,
                Modifier.lanvoTroWhitelist()
                    .padding(end = dimensionResource(2131165318))
                    .weight(8f)
            )
            // Quantity appears for DROP_OFF and PICKUP returns only; mail-in rows show the
            // description alone.
            if (returnDetail.type != ReturnType.MAIL_IN) {
                ReturnLabelText(returnPackage.quantity.toString(), Modifier.lanvoTroWhitelist())
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
    }
}

/**
 * Rows are emitted in the order of returnDetail.packages, and an empty list draws nothing.
 */
@Composable
fun ReturnItemList(navController: NavController, returnDetail: ReturnDetail) {
    if (returnDetail.packages.isNotEmpty()) {
        for (returnPackage in returnDetail.packages) {
            ReturnItemRow(navController, returnPackage, returnDetail, onClick = {})
        }
    }
}

/**
 * When style or textDecoration is null, defaults are built on every call. The default is
 * bodyMedium with primary-text colour, or white in dark mode, so a theme change recolours the text
 * on the next recomposition.
 */
@Composable
fun ReturnText(
    text: String,
    modifier: Modifier,
    textDecoration: TextDecoration? = null,
    style: TextStyle? = null
) {
    Text(
        text = text,
        modifier = modifier,
        textDecoration = textDecoration ?: TextDecoration.None,
        style = style ?: MaterialTheme.typography.bodyMedium.copy(
            color = if (!isDarkMode()) AppColors.TextPrimary else AppColors.White,
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * The secondary-text counterpart of ReturnText. Its base is titleLarge, but colour, size, weight
 * and line height are all overridden, and it takes no decoration or style override.
 */
@Composable
fun ReturnLabelText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge.copy(
            color = if (!isDarkMode()) AppColors.TextSecondary else AppColors.TextSecondaryDark,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Used for every type except MAIL_IN. SpaceBetween pushes the reference value to the right edge,
 * opposite its label.
 */
@Composable
fun ReturnSummaryCard(returnDetail: ReturnDetail) {
    Column {
        Modifier.lanvoTroWhitelist()
        Row(
            modifier = Modifier.lanvoTroWhitelist().fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ReturnText(
                stringResource(2131826347),
                Modifier.lanvoTroWhitelist().padding(end = dimensionResource(2131165318))
            )
            // This effect lives inside the card, so it only runs when a non-MAIL_IN return is
            // shown, and only once per entry into composition.
            LaunchedEffect(Unit) {
                Analytics.track(AnalyticsEvent.RETURN_REFERENCE_VIEWED, null)
            }
            val referenceNumber = returnDetail.referenceNumber
            // Both a null and an empty reference number show "N/A".
            ReturnText(
                if (!referenceNumber.isNullOrEmpty()) referenceNumber else "N/A",
                Modifier.lanvoTroWhitelist(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (!isDarkMode()) AppColors.TextSecondary else AppColors.TextSecondaryDark,
                    fontSize = dpToSp(dimensionResource(2131166007)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165453))
                )
            )
        }
        val location = returnDetail.location
        LocationAddress(location)
        LocationHours(location.hours)
        ReturnNotes(returnDetail.notes)
        Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
        HorizontalDivider(
            thickness = dimensionResource(2131166000),
            color = if (isDarkMode()) AppColors.DividerDark else AppColors.DividerLight
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
    }
}

/**
 * The heading and the closing divider appear only when hasText is true for at least one contact.
 * For example, if only contactSecondary has text, the result is heading, secondary line, divider.
 */
@Composable
fun ReturnContactInfo(returnDetail: ReturnDetail?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (hasText(returnDetail?.contactPrimary) || hasText(returnDetail?.contactSecondary)) {
            ReturnText(
                stringResource(2131826357),
                Modifier.lanvoTroWhitelist(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (!isDarkMode()) AppColors.TextPrimary else AppColors.White,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
        }
        // This spacer and the final one at the end are always composed, so even with no contacts
        // the section still adds vertical space.
        Spacer(modifier = Modifier.height(dimensionResource(2131165664)))
        if (hasText(returnDetail?.contactPrimary) && returnDetail?.contactPrimary != null) {
            ReturnLabelText(returnDetail?.contactPrimary ?: "", Modifier.lanvoTroMask())
        }
        if (hasText(returnDetail?.contactSecondary)) {
            ReturnLabelText(returnDetail?.contactSecondary ?: "", Modifier.lanvoTroMask())
        }
        if (hasText(returnDetail?.contactPrimary) || hasText(returnDetail?.contactSecondary)) {
            Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
            HorizontalDivider(
                thickness = dimensionResource(2131166000),
                color = if (isDarkMode()) AppColors.DividerDark else AppColors.DividerLight
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
    }
}

/**
 * Only the first package is consulted. Both its recipientName and recipientAddress must be
 * non-null; otherwise, for example with an empty package list, the whole section is skipped.
 */
@Composable
fun ReturnItemDetails(returnDetail: ReturnDetail?) {
    if (returnDetail?.packages?.firstOrNull()?.recipientName != null &&
        returnDetail.packages.firstOrNull()?.recipientAddress != null
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ReturnText(
                returnDetail.packages?.firstOrNull()?.recipientName!!,
                Modifier.lanvoTroMask(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (!isDarkMode()) AppColors.TextPrimary else AppColors.White,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
            ReturnLabelText(
                returnDetail.packages?.firstOrNull()?.recipientAddress ?: "",
                Modifier.lanvoTroMask()
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
            HorizontalDivider(
                thickness = dimensionResource(2131166000),
                color = if (isDarkMode()) AppColors.DividerDark else AppColors.DividerLight
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
        }
    }
}

/**
 * The Box overlays the icon at the top-start corner on top of the full-width image. The image is
 * pushed down by the same dimension resource that insets the icon from the start edge.
 */
@Composable
fun ReturnBanner() {
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(if (!isDarkMode()) AppColors.White else AppColors.Black)
    ) {
        // Color.Unspecified leaves the icon in its drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(2131231563),
            contentDescription = stringResource(2131826359),
            modifier = Modifier.padding(start = dimensionResource(2131165316))
                .align(Alignment.TopStart)
                .width(dimensionResource(2131165274))
                .height(dimensionResource(2131165274)),
            tint = Color.Unspecified
        )
        // The tint uses the same colours as the panel ReturnBody draws directly below the banner,
        // BackgroundSecondary or TextPrimary, so the image blends into that panel in both themes.
        Image(
            painter = painterResource(2131231505),
            contentDescription = stringResource(2131826359),
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165316)),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(
                if (!isDarkMode()) AppColors.BackgroundSecondary else AppColors.TextPrimary
            )
        )
    }
}

/**
 * The context is captured during composition and passed to openReturnDetails only when the
 * outlined button is clicked.
 */
@Composable
fun ReturnActionButton(returnDetail: ReturnDetail) {
    val context = LocalContext.current
    Column {
        AppButton(
            stringResource(2131825736),
            k_2.c(Modifier.fillMaxWidth()),
            ButtonStyle.OUTLINED,
            { openReturnDetails(context, returnDetail) },
            painterResource(2131231406)
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165450)))
    }
}

/**
 * Reads trackingNumberError.value during composition; the flag decides whether the info sheet is
 * composed at all.
 */
@Composable
fun ReturnTrackingCheck(
    entry: NavBackStackEntry,
    homeScreenViewModel: HomeScreenViewModel
) {
    var showTrackingNumberError = homeScreenViewModel.trackingNumberError.value
    // confirmValueChange always returns true, so every sheet state change is accepted, including a
    // swipe to dismiss.
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { true })
    // A previous screen can flag a tracking number error through the saved state.
    if (entry.savedStateHandle.contains("isTrackingNumberError")) {
        // Only a stored true raises the error. A stored false, or a missing or non-Boolean value,
        // leaves the view-model flag unchanged.
        if (entry.savedStateHandle.get<Boolean>("isTrackingNumberError") == true) {
            homeScreenViewModel.setTrackingNumberError(true)
        }
        // The key is removed after it is read, whatever its value, so it is handled once. Later
        // recompositions or returns to this entry will not raise the error again.
        entry.savedStateHandle.remove<Boolean>("isTrackingNumberError")
    }
    val scope = rememberCoroutineScope()
    // The LaunchedEffect inside this branch restarts each time the branch re-enters composition.
    // Each new error therefore calls show() again, even though the key is Unit.
    if (showTrackingNumberError) {
        val title = formatTitle(stringResource(2131826559))
        val message = formatMessage(stringResource(2131826558), stringResource(2131826246))
        LaunchedEffect(Unit) {
            sheetState.show()
        }
        InfoBottomSheet(
            stringResource(2131826559),
            stringResource(2131822990),
            title,
            stringResource(2131825177),
            scope,
            sheetState,
            message,
            formatMessage(stringResource(2131825172), stringResource(2131826242)),
            formatMessage(stringResource(2131826556), stringResource(2131826254)),
            {
                // The first callback waits for hide() to finish before clearing the view-model
                // flag, so the sheet stays composed during its hide animation. invokeOnCompletion
                // also runs if the hide coroutine is cancelled.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    homeScreenViewModel.setTrackingNumberError(false)
                }
            },
            {
                // The second callback works in the opposite order: it clears the flag first and
                // then launches hide().
                showTrackingNumberError = false
                homeScreenViewModel.setTrackingNumberError(false)
                scope.launch { sheetState.hide() }
            }
        )
    }
}

@Composable
fun ReturnBody(
    navController: NavController,
    entry: NavBackStackEntry,
    returnDetail: ReturnDetail
) {
    val type = returnDetail.type
    // Keyed on type, so exactly one type-specific event is sent on entry, and another only if the
    // type of the shown detail changes.
    LaunchedEffect(type) {
        when (type) {
            ReturnType.DROP_OFF -> Analytics.track(AnalyticsEvent.DROP_OFF_RETURN_VIEWED, null)
            ReturnType.PICKUP -> Analytics.track(AnalyticsEvent.PICKUP_RETURN_VIEWED, null)
            ReturnType.MAIL_IN -> Analytics.track(AnalyticsEvent.MAIL_IN_RETURN_VIEWED, null)
        }
    }
    Column(
        modifier = V0_2.b(V0_2.c(k_2.c(Modifier), 0.98f), 0f, dimensionResource(2131166000), 1)
    ) {
        val backgroundColor = if (!isDarkMode()) AppColors.White else AppColors.Black
        // The background is applied before verticalScroll, so it covers the visible area while
        // everything from the banner down scrolls as one column.
        Column(
            modifier = Modifier.background(backgroundColor).verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(2131165443)))
            ReturnBanner()
            Column(
                modifier = Modifier.background(
                    if (!isDarkMode()) AppColors.BackgroundSecondary else AppColors.TextPrimary
                )
            ) {
                Column(modifier = Modifier.padding(dimensionResource(2131165443))) {
                    Spacer(modifier = Modifier.height(dimensionResource(2131165665)))
                    // MAIL_IN returns get MailInHeader plus ReturnHeader; every other type gets
                    // ReturnStatusHeader with the status, plus ReturnSummaryCard with the
                    // reference number.
                    if (type == ReturnType.MAIL_IN) {
                        MailInHeader(returnDetail)
                    } else {
                        ReturnStatusHeader(returnDetail.status)
                    }
                    if (type == ReturnType.MAIL_IN) {
                        ReturnHeader(returnDetail)
                    } else {
                        ReturnSummaryCard(returnDetail)
                    }
                    // From here on the sections are the same for every type and appear in this
                    // fixed order, ending with the action button.
                    ReturnItemDetails(returnDetail)
                    ReturnContactInfo(returnDetail)
                    ReturnItemList(navController, returnDetail)
                    ReturnActionButton(returnDetail)
                }
            }
        }
    }
}
