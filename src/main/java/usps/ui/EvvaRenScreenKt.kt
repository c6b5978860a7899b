/*
 * Renders a package-tracking screen in Compose: a themed scaffold whose fab slot holds an entry
 * prompt, and a body that shows a status header, a timeline of tracking events and a link row.
 * EvvaRenDialog owns one MutableState<DialogState>, which starts as USPS_DIALOG_HIDDEN. It hands
 * that same object to UspsDialog, TrackingResultContent and TrackingStateSwitch, so a change made
 * through one of them recomposes the others. Data flows down from EvvaRenUserState: the response
 * status decides whether results appear, and each entry of combinedEvents becomes one
 * TrackingEventCard built from detail lines, a location line and a timestamp. Action objects are
 * created inside remember blocks keyed on their inputs, so recomposition reuses them until a key
 * changes.
 */
@file:JvmName("EvvaRenScreenKt")
package usps.ui

import alerts.DeliveryAlertsWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.DateTimeUtil
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2
import app.ui.delivery.ScreenEventCallback
import app.tracking.details.DismissOrShowDialogAction
import app.tracking.details.StateUpdateAction
import combinedevents.CombinedTrackingEvent
import dialog.DialogState
import combinedevents.EventSource
import app.home.MultiAction
import app.synorio.DialogDismissAction
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import app.synorio.DialogDismissAction as ShowDialogAction
import app.shipping.rates.RatingResultAction
import app.screen.compose.DataState
import routes.NavControllerAction
import app.usps.tracking.EvvaRenUserState
import app.util.StringChecks
import theme.isDarkTheme as isDark
import app.ui.ConfirmDialogKt2
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun ActionButtons() {
    // The color is picked once per call and shared by both canvases, so the dot and the line
    // always match the current theme.
    val lineColor = if (isDark()) AppColors.TimelineDark else AppColors.TimelineLight

    // Marker for a single tracking event
    Canvas(
        modifier = Modifier
            .padding(top = dimensionResource(2131166002))
    ) {
        // With no radius or center given, drawCircle centers the circle on the canvas and sizes it
        // to half of the canvas's smaller dimension.
        drawCircle(color = lineColor)
    }

    // Vertical line running down the rest of the event row
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = dimensionResource(2131165318))
    ) {
        // The line runs from the top to the bottom of the canvas at its horizontal center.
        // fillMaxHeight only gets a bounded height because the event row in TrackingEventCard is
        // sized with IntrinsicSize.Min.
        drawLine(
            color = lineColor,
            start = Offset(center.x, 0f),
            end = Offset(center.x, size.height)
        )
    }
}

/**
 * Shows an event's date and time. Events whose source is UPS_EVENT_SOURCE show the stored string
 * as is. All other events are parsed as an ISO local date-time and rebuilt as a date plus a time
 * whose format depends on the locale. Nothing is drawn when StringChecks.hasText rejects the
 * timestamp.
 */
@Composable
fun EventTimestampText(event: CombinedTrackingEvent) {
    val trackingEvent = event.trackingEvent
    // The test tag joins two string resources through appendSuffix. The same suffix resource is
    // used by the detail-line, location and summary tags.
    val timestampAutomationId = AutomationStrings.appendSuffix(
        stringResource(2131826861),
        stringResource(2131826269)
    )

    // Only render if eventTimestamp has text
    if (StringChecks.hasText(trackingEvent.eventTimestamp)) {
        Text(
            text = if (event.source == EventSource.UPS_EVENT_SOURCE) {
                // UPS events use raw timestamp
                trackingEvent.eventTimestamp ?: ""
            } else {
                // USPS events need formatting
                val rawTimestamp = trackingEvent.eventTimestamp
                if (rawTimestamp != null) {
                    // The same resolved locale drives parsing, the month name and the choice
                    // between 12-hour and 24-hour time below.
                    val locale = LocaleResolver.parseLocale(AppConfig.languageCode)
                    // Falls back to the raw value when it can't be parsed
                    var formatted: String = rawTimestamp
                    // This stays null when parsing fails, so both time branches fall through
                    // orEmpty to an empty time part.
                    var dateTime: LocalDateTime? = null
                    try {
                        // The pattern needs exactly seconds precision and no offset. Input such as
                        // "2024-03-05T14:30:00Z" or "2024-03-05T14:30:00.000" leaves unparsed
                        // text, throws a DateTimeParseException and lands in the catch.
                        val inputFormatter = DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            locale
                        )
                        dateTime = LocalDateTime.parse(rawTimestamp, inputFormatter)
                        val outputFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", locale)
                        // A parsed "2024-03-05T14:30:00" becomes "Mar 5, 2024" in a US
                        // locale, and month names follow the resolved locale.
                        formatted = outputFormatter.format(dateTime)
                    } catch (e: Exception) {
                        // A failure is only logged. The screen still renders, using the raw string
                        // as the date part.
                        val errorMessage = e.message
                        Logger2.e("USPS Date Time Format Error", errorMessage ?: "")
                    }

                    // 12-hour time for US locales, 24-hour elsewhere
                    val timePart = if (locale.country.equals("US", ignoreCase = true)) {
                        // Hours are zero-padded, so 14:30 becomes "02:30 PM" in a US locale.
                        dateTime?.format(DateTimeFormatter.ofPattern("hh:mm a", locale)).orEmpty()
                    } else {
                        // The same 14:30 becomes "14:30" here.
                        dateTime?.format(DateTimeFormatter.ofPattern("HH:mm", locale)).orEmpty()
                    }

                    // The reformatted date, or the raw string after a parse failure, is passed on
                    // with the same pattern given twice. Whatever this call returns becomes the
                    // text before the space. When parsing failed, timePart is empty, so the shown
                    // text ends with a trailing space.
                    val parsedTimestamp = DateTimeUtil.formatDateWithLocale(
                        "MMM d, yyyy",
                        1,
                        "MMM d, yyyy",
                        formatted,
                        locale
                    )

                    // Joins date and time with space separator
                    "$parsedTimestamp $timePart"
                } else {
                    ""
                }
            },
            modifier = Modifier
                .testTag(timestampAutomationId)
                .padding(top = dimensionResource(2131165664)),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(2131165276))
            )
        )
    }
}

/**
 * Renders one detail line of an event. lineIndex 0 gets the large primary style, and isFirstItem
 * only changes its weight to bold. Any other index gets the smaller secondary style used for
 * location and timestamp. Null or blank text draws nothing.
 */
@Composable
fun EventDetailLine(lineIndex: Int, text: String?, isFirstItem: Boolean) {
    // Only render if text has content
    if (text != null && StringChecks.hasText(text)) {
        // This tag is the same for every detail line, so several nodes on screen can share it.
        val textAutomationId = AutomationStrings.appendSuffix(
            stringResource(2131826865),
            stringResource(2131826269)
        )

        // Determine style based on line index
        val textStyle = if (lineIndex == 0) {
            // First line is emphasized, more so for the first event
            MaterialTheme.typography.bodyLarge.copy(
                color = if (isDark()) AppColors.PrimaryTextDark else AppColors.PrimaryTextLight,
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165980)),
                fontWeight = if (isFirstItem) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal
            )
        } else {
            // The font size and line height use the same dimension resource, which gives
            // single-spaced lines.
            MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(2131165276))
            )
        }

        // Render the text
        Text(
            text = text,
            modifier = Modifier.testTag(textAutomationId),
            style = textStyle
        )
    }
}

/**
 * Shows "City, State ZIP" when at least one part has text, and puts an empty string in place of
 * each null part. For example, city "Austin", state null and ZIP "78701" give "Austin,  78701",
 * and a ZIP alone gives ",  78701".
 */
@Composable
fun EventLocationText(event: CombinedTrackingEvent) {
    val trackingEvent = event.trackingEvent
    val locationAutomationId = AutomationStrings.appendSuffix(
        stringResource(2131826862),
        stringResource(2131826269)
    )

    // Check if any location component exists (eventCity, eventState, or eventZIP)
    val hasLocation = StringChecks.hasText(trackingEvent.eventCity) ||
            StringChecks.hasText(trackingEvent.eventState) ||
            StringChecks.hasText(trackingEvent.eventZIP)

    if (hasLocation) {
        // Build location string: "City, State ZIP"
        Text(
            text = "${trackingEvent.eventCity ?: ""}, ${trackingEvent.eventState ?: ""} ${trackingEvent.eventZIP ?: ""}",
            modifier = Modifier
                .testTag(locationAutomationId)
                .padding(top = dimensionResource(2131165664)),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(2131165276))
            )
        )
    }
}

/**
 * Shows the status summary in the large primary style. Unlike the helpers above, it tests
 * isNotEmpty rather than StringChecks.hasText, so a whitespace-only summary still gets a row.
 */
@Composable
fun StatusSummaryRow(summary: String?) {
    // Only render if summary is non-null and non-empty
    if (summary != null && summary.isNotEmpty()) {
        val rowAutomationId = AutomationStrings.appendSuffix(
            stringResource(2131826857),
            stringResource(2131826269)
        )

        Row(
            modifier = Modifier
                .padding(top = dimensionResource(2131166002))
                .testTag(rowAutomationId)
        ) {
            Text(
                text = summary,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (isDark()) AppColors.PrimaryTextDark else AppColors.PrimaryTextLight
                )
            )
        }
    }
}

/**
 * Shows the status category as a bold title. Its tag shares its base resource with the summary row
 * but takes a different suffix, so the two rows stay distinguishable in tests.
 */
@Composable
fun StatusCategoryRow(category: String?) {
    // Only render if category is non-null and non-empty
    if (category != null && category.isNotEmpty()) {
        val rowAutomationId = AutomationStrings.appendSuffix(
            stringResource(2131826857),
            stringResource(2131826251)
        )

        Row(
            modifier = Modifier
                .padding(top = dimensionResource(2131165318))
                .testTag(rowAutomationId)
        ) {
            Text(
                text = category,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (isDark()) AppColors.PrimaryTextDark else AppColors.PrimaryTextLight,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Builds one timeline row. Indexes are counted after the filter, so when eventType is null or
 * empty, eventDescription becomes index 0 and takes the emphasized style. isFirstCard only affects
 * that first line, making it bold.
 */
@Composable
fun TrackingEventCard(event: CombinedTrackingEvent, isFirstCard: Boolean) {
    // Build list of display strings: eventType and eventDescription
    val displayStrings = listOf(
        event.trackingEvent.eventType,
        event.trackingEvent.eventDescription
    )

    // IntrinsicSize.Min makes the row as tall as the minimum intrinsic height of its children,
    // which in practice is the text column. That bounded height lets the marker column's vertical
    // line stretch to match the text.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(top = dimensionResource(2131165318)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Timeline marker column
        Column(
            modifier = Modifier.padding(top = dimensionResource(2131165664)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The marker column holds the dot and the connecting line drawn by ActionButtons.
            ActionButtons()
        }

        // Event text column
        Column(
            modifier = Modifier.padding(start = dimensionResource(2131165318))
        ) {
            // Skip missing or empty strings, then render each line with its index
            displayStrings
                .filter { !it.isNullOrEmpty() }
                .forEachIndexed { index, text ->
                    EventDetailLine(
                        lineIndex = index,
                        text = text,
                        isFirstItem = isFirstCard
                    )
                }

            // Render event location below the detail lines
            EventLocationText(event = event)

            // Render event timestamp after location
            EventTimestampText(event = event)
        }
    }
}

/**
 * Lays out the scrollable results in a fixed order: category, summary, an optional divider, the
 * history header, one card per event and then the dialog link row.
 */
@Composable
fun TrackingResultContent(
    trackingState: EvvaRenUserState,
    dialogState: MutableState<DialogState>
) {
    // trackingResponse is nullable, so the status category and summary can both be null. In that
    // case their rows and the divider are skipped.
    val responseState = trackingState.evvaRenResponseState
    val combinedEvents: List<CombinedTrackingEvent> = trackingState.combinedEvents

    // Main scrollable column container
    Column(
        modifier = coil3.compose.k_2.c(
            Modifier
                .padding(dimensionResource(2131165318))
                .verticalScroll(rememberScrollState())
        )
    ) {
        StatusCategoryRow(
            category = responseState.data.trackingResponse?.statusCategory
        )

        StatusSummaryRow(
            summary = responseState.data.trackingResponse?.statusSummary
        )

        // Divider under the status header, shown when either status text is present
        if (!responseState.data.trackingResponse?.statusCategory.isNullOrEmpty() ||
            !responseState.data.trackingResponse?.statusSummary.isNullOrEmpty()
        ) {
            // The test is isNullOrEmpty, so a whitespace-only category or summary still counts as
            // present and shows the divider.
            HorizontalDivider(
                modifier = Modifier.padding(top = dimensionResource(2131165318)),
                thickness = dimensionResource(2131165400),
                color = AppColors.DividerColor
            )
        }

        // The history header is drawn even when there are no events.
        TrackingHistoryHeader()

        // Events section: Only render if combinedEvents list is non-empty
        if (combinedEvents.isNotEmpty()) {
            Column {
                // Only the event at list index 0 is marked as first, so only its leading detail
                // line is bold.
                combinedEvents.forEachIndexed { index, event ->
                    TrackingEventCard(
                        event = event,
                        isFirstCard = index == 0
                    )
                }
            }
        }

        // The link row comes last, so it scrolls with the content and is not pinned to the screen.
        DialogToggleButton(dialogState = dialogState)
    }
}

/**
 * Draws a link-styled text and an icon next to each other. Each is clickable with its own action
 * object, remembered per dialogState and built with code 1 for the text and code 2 for the icon.
 * Both are cast to () -> Unit for clickable and marked with Role.Button for accessibility.
 */
@Composable
fun DialogToggleButton(dialogState: MutableState<DialogState>) {
    // The button text also serves as the text's test tag and, through joinWithUnderscore, as the
    // icon's content description.
    val buttonText = stringResource(2131822145)
    val automationLabel = AutomationStrings.appendSuffix(
        stringResource(2131822147),
        stringResource(2131826255)
    )

    Row(
        modifier = Modifier.padding(vertical = dimensionResource(2131165390)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buttonText,
            modifier = Modifier
                .testTag(buttonText)
                .clickable(onClick = remember(dialogState) { DismissOrShowDialogAction(dialogState, 1) } as () -> Unit)
                .semantics(mergeDescendants = false) { role = Role.Button },
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark()) AppColors.LinkDark else AppColors.LinkLight,
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165276))
            )
        )

        // The icon takes the same link tint as the text, so the pair reads as a single control.
        Icon(
            painter = painterResource(2131231509),
            contentDescription = AutomationStrings.joinWithUnderscore(buttonText),
            modifier = Modifier
                .clickable(onClick = remember(dialogState) { ShowDialogAction(dialogState, 2) } as () -> Unit)
                .testTag(automationLabel)
                .padding(start = dimensionResource(2131166002))
                .semantics(mergeDescendants = false) { role = Role.Button },
            tint = if (isDark()) AppColors.LinkDark else AppColors.LinkLight
        )
    }
}

/**
 * Builds three actions and passes them, with a message string resource, to
 * ConfirmDialogKt2.showConfirmDialog. Each remember is keyed on the inputs its action captures, so
 * a new navController or dialogState produces fresh actions.
 */
@Composable
fun TrackingDetailsScreen(dialogState: MutableState<DialogState>, navController: NavHostController, evvaRenNumber: String) {
    val context = LocalContext.current
    val uspsMessage = stringResource(2131823702)

    // Keying on evvaRenNumber as well means that a different tracking number rebuilds this action
    // with the new value.
    val confirmAction = remember(evvaRenNumber, context, dialogState, navController) {
        AddressType2(evvaRenNumber, context, dialogState, navController)
    }

    val getAddress = remember(dialogState, navController) {
        DeliveryAlertsWrapper(2, dialogState, navController)
    }

    val ratingAction = remember(dialogState, navController) {
        RatingResultAction(1, dialogState, navController)
    }

    // Confirm dialog with three actions and the USPS message
    ConfirmDialogKt2.showConfirmDialog(
        confirmAction,
        getAddress,
        ratingAction,
        uspsMessage
    )
}

/**
 * Shows the same confirm dialog helper with the same message resource but a different set of
 * actions. The last two remember blocks have no keys, so those actions keep the first dialogState
 * they saw. EvvaRenDialog remembers its state object for the whole composition.
 */
@Composable
fun TrackingErrorScreen(dialogState: MutableState<DialogState>) {
    val context = LocalContext.current
    val errorMessage = stringResource(2131823702)

    // Only context is a key here, even though dialogState is also captured.
    val contextAction = remember(context) {
        MultiAction(2, context, dialogState)
    }

    val stateUpdateAction = remember {
        StateUpdateAction(dialogState, 2)
    }

    val dismissAction = remember {
        DialogDismissAction(dialogState, 2)
    }

    // Confirm dialog with three actions and the USPS message
    ConfirmDialogKt2.showConfirmDialog(
        contextAction,
        stateUpdateAction,
        dismissAction,
        errorMessage
    )
}

/**
 * Chooses a dialog by the DialogState ordinal: ordinal 0 shows the error dialog, ordinal 1 shows
 * the details dialog, and any other ordinal draws nothing. The result depends on the declaration
 * order of the enum constants, so reordering them changes which dialog appears.
 */
@Composable
fun TrackingStateSwitch(
    dialogState: MutableState<DialogState>,
    navController: NavHostController,
    evvaRenNumber: String
) {
    // Switch on the current dialog state
    when (dialogState.value.ordinal) {
        0 -> {
            TrackingErrorScreen(dialogState = dialogState)
        }

        1 -> {
            TrackingDetailsScreen(
                dialogState = dialogState,
                navController = navController,
                evvaRenNumber = evvaRenNumber
            )
        }

        else -> Unit
    }
}

/**
 * Renders the prompt placed in the scaffold's fab slot. Clicking its icon runs a
 * NavControllerAction created with code 1 and remembered per navController.
 */
@Composable
fun TrackingEntryPrompt(navController: NavHostController) {
    val noTrackingInfo = stringResource(2131826864)
    val enterTrackingInfo = stringResource(2131826866)

    Column(
        modifier = Modifier
    ) {
        ShipperDetailsSection(
            automationId = AutomationStrings.joinWithUnderscore(stringResource(2131821146)),
            titleAutomationName = AutomationStrings.joinWithUnderscore(noTrackingInfo),
            icon = painterResource(2131231331),
            title = noTrackingInfo,
            titleStyle = MaterialTheme.typography.titleMedium.copy(
                fontSize = ColorHelper.withAlpha(dimensionResource(2131165980)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(2131165449))
            ),
            onIconClick = remember(navController) { NavControllerAction(navController, 1) },
            contentDescription = stringResource(2131821145),
            subtitle = enterTrackingInfo,
        )

        // The bottom divider is drawn only in the dark theme.
        if (isDark()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.DarkDividerColor
            )
        }
    }
}

/**
 * Root of the screen. It creates the shared dialog state, wires the back button and screen events,
 * and then composes the scaffold, the dialog switch and the results.
 */
@Composable
fun EvvaRenDialog(
    trackingData: EvvaRenUserState,
    navController: NavHostController
) {
    // Dialog state starts as hidden
    val dialogState: MutableState<DialogState> = remember { mutableStateOf(DialogState.USPS_DIALOG_HIDDEN) }

    // The number comes from the initial value rather than from the response, and only the details
    // dialog uses it.
    val evvaRenNumber = trackingData.evvaRenInitialValue.trackingNumber

    // A back press runs this NavControllerAction with code 4 instead of the default back behavior.
    val closeDialogHandler = remember(navController) { NavControllerAction(navController, 4) } as () -> Unit

    // BackHandler is enabled by default, so it catches every back press while this screen is in
    // composition.
    BackHandler(onBack = closeDialogHandler)

    // With Unit as the key, the effect starts once when the screen enters composition and is
    // disposed when it leaves. The remembered ScreenEventCallback is cast to the effect's lambda
    // type.
    DisposableEffect(Unit, remember { ScreenEventCallback(3) } as DisposableEffectScope.() -> DisposableEffectResult)

    // UspsDialog receives the same MutableState object, so any change it makes reaches
    // TrackingStateSwitch and the link row.
    UspsDialog(trackingData, dialogState)

    // The prompt is passed as the fab content, and the body gets innerPadding so it does not sit
    // under the scaffold's bars.
    ThemedScaffoldHelper.showThemedScaffold(
        fab = {
            Row(
                modifier = coil3.compose.k_2.c(Modifier)
            ) {
                TrackingEntryPrompt(
                    navController = navController
                )
            }
        }
    ) { innerPadding ->
        Box(
            modifier = coil3.compose.k_2.c(Modifier).padding(innerPadding)
        ) {
            // Dialog content whenever the dialog is not hidden
            if (dialogState.value != DialogState.USPS_DIALOG_HIDDEN) {
                // The switch is only reached when the state is not hidden, so the state it sees is
                // never USPS_DIALOG_HIDDEN.
                TrackingStateSwitch(
                    dialogState = dialogState,
                    navController = navController,
                    evvaRenNumber = evvaRenNumber
                )
            }

            // Tracking details once the response has loaded successfully
            if (trackingData.evvaRenResponseState.data.status == DataState.SUCCESS) {
                // Both blocks sit in the same Box, which draws children in order. When a dialog
                // state and a successful response are present together, the results are drawn on
                // top of the dialog content.
                TrackingResultContent(
                    trackingState = trackingData,
                    dialogState = dialogState
                )
            }
        }
    }
}
