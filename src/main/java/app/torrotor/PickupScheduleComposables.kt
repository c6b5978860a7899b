/*
 * Shows a tappable pickup-scheduling card and starts the pickup feature when it is tapped. Each
 * entry composable builds a (Context) -> Unit click handler, keeps it with remember, and passes it
 * to scheduleCard. scheduleCard draws a bordered card holding a row with two text lines and a
 * calendar icon, and all of them are coloured by the dark-theme flag. scheduleText builds the text
 * model that ButtonText renders for each line. launchPickupSchedule turns the address and tracking
 * number into a parameter map and hands it to ReactLauncher under FEATURE_NAME.
 */
package app.torrotor

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.labelpage.LabelCreatedPageUserEvents
import app.labelpage.LabelCreatedPageUserEvents as PickupCardUserEvents
import app.payment.ReactLauncher
import app.json.AddressSerializer
import app.support.AutomationStrings as TagFormatter
import app.support.dpToSp
import theme.DarkThemeChecker
import app.ui.AppText as ButtonText
import app.ui.state.ButtonText as TextConfig
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import unnamed.ComposeTestTags

@Composable
fun pickupScheduleSection(
    details: AddressDetails?,
    TrackingNumber: String?,
    userEvents: LabelCreatedPageUserEvents,
    userPreference: UserDataPreference
) {
    // The remember call is keyed on all four inputs, so the same handler instance survives
    // recompositions and is rebuilt only when one of them changes. That keeps the remembered click
    // lambda in scheduleCard stable.
    val handler = remember(userEvents, details, TrackingNumber, userPreference) {
        PickupScheduleLambda(userEvents, details, TrackingNumber, userPreference)
    }
    scheduleCard(onClick = handler)
}

@Composable
fun scheduleCard(onClick: (Context) -> Unit) {
    // The context is read during composition and captured by the click lambda below, which is why
    // that lambda is also keyed on context.
    val context = LocalContext.current
    // One theme check drives the border colour here and, through highlight, every text and icon
    // tint below.
    val isDarkTheme = DarkThemeChecker.isDark()
    val cardBackground = if (isDarkTheme) AppColors.borderDark else AppColors.borderLight
    Card(
            modifier = k_2.c(Modifier)
                    .fillMaxWidth()
                    .padding(
                            start = dimensionResource(2131165318),
                            top = dimensionResource(2131166002),
                            end = dimensionResource(2131165318)
                    )
                    .clickable(onClick = remember(onClick, context) { { onClick(context) } }),
            shape = RoundedCornerShape(dimensionResource(2131165406)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = BorderStroke(dimensionResource(2131166000), cardBackground)
    ) {
        // The row's highlight flag is simply the dark-theme flag.
        scheduleRow(highlight = isDarkTheme)
    }
}

@Composable
fun scheduleRow(highlight: Boolean) {
    // SpaceBetween pushes the text column to the start edge and the icon to the end edge of the
    // full-width row.
    Row(
            modifier = k_2.c(Modifier).fillMaxWidth().padding(dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
    ) {
        scheduleTexts(highlight)
        scheduleIcon(highlight)
    }
}

@Composable
fun scheduleIcon(highlight: Boolean) {
    // The test tag is the two string resources joined by TagFormatter.joinWithUnderscore, and it
    // is attached by ComposeTestTags.withTestTag to the sized modifier.
    Icon(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = stringResource(R.string.a11y_description_calendar_icon),
            modifier = ComposeTestTags.withTestTag(
                    2131826252,
                    TagFormatter.joinWithUnderscore(stringResource(2131826234), stringResource(2131823180)),
                    Modifier.size(dimensionResource(2131165443))
            ),
            tint = if (highlight) AppColors.contentDark else AppColors.contentLight
    )
}

@Composable
fun scheduleTexts(highlight: Boolean) {
    // Column stacks the title above the subtitle.
    Column(verticalArrangement = Arrangement.Center) {
        // Title row: it omits the weight argument, so it uses the FontWeight.Normal default.
        ButtonText(
                scheduleText(
                        stringResource(R.string.lbl_schedule_pickup),
                        dimensionResource(2131165980),
                        dimensionResource(2131165449),
                        if (highlight) AppColors.contentDark else AppColors.contentLight,
                        padding = stringResource(2131822607)
                )
        )
        // The subtitle line passes FontWeight.Medium by position and an explicit top padding, so
        // it does not use the alpha default that the title line gets.
        ButtonText(
                scheduleText(
                        stringResource(R.string.subtitle_schedule_paperless_pickup),
                        dimensionResource(2131165276),
                        dimensionResource(2131165453),
                        if (highlight) AppColors.secondaryContentDark else AppColors.secondaryContentLight,
                        FontWeight.Medium,
                        stringResource(2131823258),
                        dimensionResource(2131165664)
                )
        )
    }
}

/**
 * Same as pickupScheduleSection except that it is internal. PickupCardUserEvents is only an import
 * alias of LabelCreatedPageUserEvents, so both functions take the same event type.
 */
@Composable
internal fun pickupScheduleEntry(
    details: AddressDetails?,
    TrackingNumber: String?,
    userEvents: PickupCardUserEvents,
    userPreference: UserDataPreference
) {
    val handler = remember(userEvents, details, TrackingNumber, userPreference) {
        PickupScheduleLambda(userEvents, details, TrackingNumber, userPreference)
    }
    scheduleCard(onClick = handler)
}

/**
 * This variant takes no user events and uses ScheduleClickHandler, whose remember keys are only
 * the three inputs it receives.
 */
@Composable
fun trackingScheduleCard(
    details: AddressDetails?,
    trackingNumber: String?,
    userPreference: UserDataPreference
) {
    val clickHandler = remember(trackingNumber, details, userPreference) {
        ScheduleClickHandler(details, trackingNumber, userPreference)
    }
    scheduleCard(onClick = clickHandler)
}

// Builds the text model that ButtonText renders; the label is used both as semantics and as test tag
@Composable
fun scheduleText(
        text: String,
        highlight: Dp,
        labelPath: Dp,
        switchHolder: Color,
        modifier: FontWeight = FontWeight.Normal,
        padding: String,
        alpha: Dp = dimensionResource(2131165861)
): TextConfig {
    val config = TextConfig(0)
    config.withText(text)
    // The alpha value becomes the top padding and is applied before the semantics and test tag
    // modifiers.
    val paddedModifier = Modifier.padding(top = alpha)
    // Keyed on padding, so the label setter is rebuilt only when the label string changes; kind 0
    // selects the E_2.i branch of SemanticsLabelSetter.
    val semanticsBlock = remember(padding) { SemanticsLabelSetter(padding, 0) }
    // The padding string serves both as the semantics label input and as the test tag, and
    // mergeDescendants is false.
    config.modifier(paddedModifier.semantics(mergeDescendants = false, properties = semanticsBlock).testTag(padding))
    // Both Dp sizes go through dpToSp: highlight becomes the font size and labelPath the line
    // height, while switchHolder sets the colour and modifier sets the weight.
    config.style = MaterialTheme.typography.titleMedium.copy(
            color = switchHolder,
            fontSize = dpToSp(highlight),
            fontWeight = modifier,
            lineHeight = dpToSp(labelPath)
    )
    return config
}

internal fun launchPickupSchedule(
        context: android.content.Context,
        details: AddressDetails?,
        trackingNumber: String?,
        shipFromAddressLabel: String?
) {
    // details is passed as-is to AddressSerializer, so SHIP_FROM_ADDRESS is always present in the
    // map.
    val addressMap = mapOf("SHIP_FROM_ADDRESS" to AddressSerializer().serialize(details))
    // A mutable copy is needed so that the tracking number can be added conditionally.
    val params = addressMap.toMutableMap().apply {
        // Null or blank tracking numbers are left out. For example, "ABC123" is added under
        // TRACKING_NUMBER, while "" or "  " adds nothing.
        trackingNumber?.takeIf { it.isNotBlank() }?.let { put("TRACKING_NUMBER", it) }
    }
    // The payload pairs FEATURE_NAME with the parameter map and the caller's label, such as
    // "TRACKING_DETAILS" from ScheduleClickHandler.
    ReactLauncher.launch(
            context,
            ReactNativeEntryPayload.createFeaturePickup(
                FEATURE_NAME,
                params,
                shipFromAddressLabel
            )
    )
}

/**
 * This is the feature name that ReactNativeEntryPayload.createFeaturePickup receives for every
 * pickup launch in this file.
 */
private const val FEATURE_NAME = "pickupSchedule"
