/*
 * Builds one Compose screen: a themed scaffold whose top bar is a header with a back action and
 * whose body is a scrolling list showing an image banner, a text block, the current date and time,
 * a divider, a row with the total from ReceiptUserState, and an outlined button. showScreen calls
 * showScaffoldContent, which hands the NavHostController to the header and passes the snackbar
 * callback and ReceiptUserState down through showItemList to the button and the total row. Each
 * composable calls DarkThemeChecker.isDark() on its own to pick its colors, so the light and dark
 * palettes are spread across all of these functions.
 */
package app.ui3

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.automationTag
import androidx.navigation.NavHostController
import app.support.AutomationStrings
import app.support.DimenUnits
import app.ui.ShipperDetailsSection
import app.ui.TextComponents
import app.ui.ThemedScaffoldHelper
import app.ui.TypedButton
import buttons.ButtonStyle
import app.ui.state.ButtonText as TextSpec
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import coil3.compose.k_2
import java.util.Date
import receipt.ReceiptUserState

@Composable
fun showItemHeader(navController: NavHostController) {
    Column {
        val headerImage = painterResource(2131231331)

        val headerLabel = stringResource(2131826359)

        // headerLabel and agentUserName read the same string resource: the header shows it as is,
        // while agentUserName gets it after AutomationStrings.joinWithUnderscore.
        val agentUserName = AutomationStrings.joinWithUnderscore(
            stringResource(2131826359)
        )

        val title = AutomationStrings.joinWithUnderscore(
            stringResource(2131821146)
        )

        val roleType = stringResource(2131825192)

        val roleAndAction = stringResource(2131821145)

        // In dark mode the header text uses AppColors.Z and the subtitle gets null. In light mode
        // they use Color.White and AppColors.b.
        val headerColor = if (DarkThemeChecker.isDark()) AppColors.Z else Color.White

        val subtitleColor = if (!DarkThemeChecker.isDark()) AppColors.b else null

        // onHeaderClick pops the navigation back stack to return to the previous destination; when
        // there is nothing to pop, popBackStack returns false, and that result is ignored here.
        ShipperDetailsSection(
            displayedOrderLable = title,
            agentUserName = agentUserName,
            orderCustomerServiceLabelImage = headerImage,
            headerLabel = headerLabel,
            onHeaderClick = { navController.popBackStack() },
            roleAndAction = roleAndAction,
            roleType = roleType,
            orderRatingSectionTextColor = headerColor,
            ratingSectionTextColor = subtitleColor,
        )

        // The header's bottom divider uses the same thickness resource as showDivider but picks
        // AppColors.F in dark mode and AppColors.w in light mode.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(2131166000),
            color = if (DarkThemeChecker.isDark()) AppColors.F else AppColors.w,
        )
    }
}

/**
 * Wires the header into the scaffold's top bar and the list into its body; the caller's snackbar
 * callback and ReceiptUserState are passed straight through to showItemList.
 */
@Composable
fun showScaffoldContent(
    navController: NavHostController,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    receiptUserState: ReceiptUserState,
) {
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            showItemHeader(navController)
        },
    ) {
        // Modifier.padding(it) applies the padding values the scaffold supplies, so the list
        // starts below the top bar instead of under it.
        Column(
            modifier = Modifier.padding(it).fillMaxSize(),
        ) {
            showItemList(showSnackbar, receiptUserState)
        }
    }
}

@SuppressLint("SwitchIntDef")
@Composable
fun showItemList(
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    receiptUserState: ReceiptUserState,
) {
    // Provides a null value for this composition local around the list
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        LazyColumn {
            // All six pieces sit in a single lazy item, so the list holds one entry and composes
            // them together rather than one by one as they scroll into view.
            item {
                showEmptyState()
                showFooter()
                showDateText()
                showDivider()
                showUserRow(receiptUserState)
                showActionButton(showSnackbar)
            }
        }
    }
}

/**
 * The snackbar text and the button's accessibility label come from two different string resources;
 * clicking passes that text with SnackbarDuration.Short to the caller's showSnackbar.
 */
@Composable
fun showActionButton(
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {
    val text = stringResource(2131823091)

    val accessibilityLabel = stringResource(2131825721)

    val tint = if (DarkThemeChecker.isDark())
        Color.White
    else
        AppColors.n

    // The chain adds a top padding and an automation tag to the modifier returned by k_2.c.
    val modifier = k_2.c(Modifier)
        .padding(top = dimensionResource(2131165378))
        .automationTag(stringResource(2131825732), stringResource(2131826242))

    // The automationTag and resourceId arguments share one base string, and
    // AutomationStrings.appendSuffix adds a different suffix resource to each; the tint is white
    // in dark mode and AppColors.n in light mode.
    TypedButton(
        label = accessibilityLabel,
        modifier = modifier,
        style = ButtonStyle.OUTLINED,
        onClick = { showSnackbar(text, SnackbarDuration.Short, "") },
        icon = painterResource(2131231406),
        color = tint,
        automationTag = AutomationStrings.appendSuffix(
            stringResource(2131825732),
            stringResource(2131826252)
        ),
        resourceId = AutomationStrings.appendSuffix(
            stringResource(2131825732),
            stringResource(2131826254)
        ),
    )
}

/**
 * Shows a fixed label and the formatted total side by side; both texts get identical top padding,
 * font size, weight and colors.
 */
@Composable
fun showUserRow(receiptUserState: ReceiptUserState) {
    val labelDescription = AutomationStrings.joinWithUnderscore(
        stringResource(2131826347)
    )

    // SpaceBetween pushes the label to the start edge and the amount to the end edge of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Each TextSpec is given its text, modifier and style before it is passed to
        // TextComponents.StyledText, which renders it.
        val labelText = TextSpec()
        labelText.text(stringResource(2131826347))
        labelText.modifier(
            Modifier
                .padding(top = dimensionResource(2131165664))
                .automationTag(stringResource(2131826455), stringResource(2131826271))
                .semantics(mergeDescendants = false) { contentDescription = labelDescription }
        )
        labelText.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = DimenUnits.toSp(dimensionResource(2131165439)),
            color = if (DarkThemeChecker.isDark()) Color.White else AppColors.b,
            fontWeight = FontWeight.W400,
        )
        TextComponents.StyledText(labelText)

        // The amount is shown as "$" followed by total.amount(), so an amount of 12.50 displays as
        // "$12.50"; the content description is that same string after joinWithUnderscore.
        val amountDescription = AutomationStrings.joinWithUnderscore("$" + receiptUserState.total.amount())

        val amountText = TextSpec()
        amountText.text("$" + receiptUserState.total.amount())
        amountText.modifier(
            Modifier
                .padding(top = dimensionResource(2131165664))
                .automationTag(stringResource(2131826456), stringResource(2131826271))
                .semantics(mergeDescendants = false) { contentDescription = amountDescription }
        )
        amountText.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = DimenUnits.toSp(dimensionResource(2131165439)),
            color = if (DarkThemeChecker.isDark()) Color.White else AppColors.b,
            fontWeight = FontWeight.W400,
        )
        TextComponents.StyledText(amountText)
    }
}

/**
 * Renders one block of text whose top padding and line height come from the same dimension
 * resource, with its font size taken from a separate resource.
 */
@Composable
fun showFooter() {
    val text = AutomationStrings.joinWithUnderscore(stringResource(2131826624))

    val footerText = TextSpec()
    footerText.text(stringResource(2131826624))
    footerText.modifier(
        Modifier
            .padding(top = dimensionResource(2131165318))
            .automationTag(stringResource(2131826623), stringResource(2131826271))
            .semantics(mergeDescendants = false) { contentDescription = text }
    )
    footerText.style = MaterialTheme.typography.titleMedium.copy(
        fontSize = DimenUnits.toSp(dimensionResource(2131165980)),
        fontWeight = FontWeight.Medium,
        color = if (DarkThemeChecker.isDark()) Color.White else AppColors.b,
        lineHeight = DimenUnits.toSp(dimensionResource(2131165318)),
    )
    TextComponents.StyledText(footerText)
}

/**
 * Draws a full-width divider below the date, with top padding taken from the same resource used
 * for the footer spacing.
 */
@Composable
fun showDivider() {
    val modifier = Modifier
        .padding(top = dimensionResource(2131165318))
        .fillMaxWidth()

    val thickness = dimensionResource(2131166000)

    // A null color in light mode falls through the elvis operator below to AppColors.w, so the
    // divider is AppColors.v in dark mode and AppColors.w in light mode.
    val color = if (DarkThemeChecker.isDark())
        AppColors.v
    else
        null

    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color ?: AppColors.w,
    )
}

/**
 * Draws a fixed-height, full-width box with a dark or white rectangular background and two images
 * layered inside it.
 */
@Composable
fun showEmptyState() {
    val modifier = Modifier
        .height(dimensionResource(2131165949))
        .fillMaxWidth()

    val backgroundColor = if (DarkThemeChecker.isDark())
        AppColors.i
    else
        Color.White

    Box(
        modifier = modifier.background(backgroundColor, RectangleShape),
    ) {
        // The first image is scaled with Fit to span the box width and is anchored to the
        // bottom-start corner.
        Image(
            painter = painterResource(2131231366),
            contentDescription = AutomationStrings.joinWithUnderscore(""),
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
            contentScale = ContentScale.Fit,
        )

        // The second image is drawn at its own size (ContentScale.None), vertically centered at
        // the start edge after a start padding, and carries an automation tag.
        Image(
            painter = painterResource(2131231428),
            contentDescription = AutomationStrings.joinWithUnderscore(
                stringResource(2131826682)
            ),
            modifier = Modifier
                .padding(start = dimensionResource(2131166003))
                .automationTag(stringResource(2131826685), stringResource(2131826253))
                .align(Alignment.CenterStart),
            contentScale = ContentScale.None,
        )
    }
}

@SuppressLint("SimpleDateFormat")
@Composable
fun showDateText() {
    // The pattern gives the full month name, a two-digit day, the year, then a 12-hour clock time
    // with seconds and an AM/PM marker; the format uses the device's default locale.
    val dateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
    // Date() reads the current time each time this composable runs, so the shown time changes only
    // when it recomposes; nothing here refreshes it on a timer.
    val formattedDate = dateFormat.format(Date())

    val taggedText = AutomationStrings.joinWithUnderscore(formattedDate)

    val dateText = TextSpec()
    dateText.text(formattedDate)
    dateText.modifier(
        Modifier
            .automationTag(stringResource(2131825191), stringResource(2131826271))
            .semantics(mergeDescendants = false) { contentDescription = taggedText }
    )
    dateText.style = MaterialTheme.typography.titleMedium.copy(
        fontSize = DimenUnits.toSp(dimensionResource(2131165862)),
        fontWeight = FontWeight.Medium,
        color = if (DarkThemeChecker.isDark()) AppColors.G else AppColors.z,
        lineHeight = DimenUnits.toSp(dimensionResource(2131165318)),
    )
    TextComponents.StyledText(dateText)
}

/**
 * Entry point for the screen; it passes its arguments unchanged to showScaffoldContent, with
 * navController2 becoming that function's navController.
 */
@Composable
fun showScreen(
    navController2: NavHostController,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    receiptUserState: ReceiptUserState,
) {
    showScaffoldContent(
        navController2,
        showSnackbar,
        receiptUserState
    )
}
