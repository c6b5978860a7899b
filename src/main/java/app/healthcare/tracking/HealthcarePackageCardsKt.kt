/*
 * Renders the healthcare package cards on the home screen and sends taps on them to a destination.
 * HealthcareHomeContent logs a screen view, shows a count subtitle and picks a layout: a
 * horizontally scrolling PackageList for more than one package, or a single full-width
 * HealthcarePackageSection. Both build each card through PackageCardItem, which sets width and
 * clickability, and PackageCardContent, which stacks the image, contact row, status, shipper,
 * tracking number and call to action. Taps log an analytics action and then call
 * navigateByTypeCode. isRestrictedTypeCode feeds both the click rule and the call-to-action rule,
 * so both hide the same codes on tabType 1.
 */
package app.healthcare.tracking

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.payment.ReactLauncher
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.joinWithUnderscore as contentLabel
import app.support.dpToSp
import app.support.appendSuffix as joinStrings
import app.tracking.details.ContactSection
import app.tracking.details.navigateToTracking
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.home.model.HealthcarePackage
import app.ui.AsyncImage
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import theme.DarkThemeChecker

// tabType 1 is the ship-to-me tab, 2 the to-me tab
fun navigateByTypeCode(
    navController: NavHostController,
    typeCode: String,
    trackingNumber: String,
    context: Context,
    tabType: Int
) {
    // Chooses the destination from the type code and the tab. With no else branch, an unknown
    // code, or a known code on a tab its branch does not handle, leads to no navigation at all.
    // Only "00" and "02" ignore tabType.
    when (typeCode) {
        "00",
         -> {
            navigateToTracking(navController, trackingNumber)
        }

        "01",
         -> {
            // On tabType 1, code "01" does nothing here; PackageCardItem also leaves such cards
            // unclickable on that tab.
            if (tabType == 2) {
                navController.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumber = trackingNumber,
                        navigateTabType = "toMeTab"
                    )
                )
            }
        }
        "02",
         -> {
            // The scanner is opened without the tracking number.
            navController.navigate(HomeDestination.ScannerScreen)
        }
        "03",
         -> {
            // "03" is the only code that reaches the healthcare info screen, and only from tabType
            // 1.
            if (tabType == 1) {
                navController.navigate(HealthcareDestination.HealthcareInfoScreen(trackingNumber))
            } else if (tabType == 2) {
                navController.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumber = trackingNumber,
                        navigateTabType = "toMeTab"
                    )
                )
            }
        }
        "04",
        "05",
        "06",
        "07",
        "08",
         -> {
            // Codes "04" to "08" all open the same details screen on tabType 2; on tabType 1 only
            // "04" has an effect.
            if (tabType == 2) {
                navController.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumber = trackingNumber,
                        navigateTabType = "toMeTab"
                    )
                )
            } else if (tabType == 1 && typeCode == "04") {
                // The pickup-history payload carries the ship-tab marker, matching the tabType 1
                // condition of this branch.
                val props = ReactNativeEntryPayload.createFeaturePickup(
                    "pickupHistory",
                    null,
                    "SHIP_TAB"
                )
                // This path leaves the navigation graph: the screen is launched through
                // ReactLauncher with the Context instead of navController.
                ReactLauncher.launch(context, props)
            }
        }
    }
}

/**
 * Wraps one full-width card. listSize is not passed to PackageCardItem, so its default of 0 keeps
 * the card in single-package layout whatever tabType is.
 */
@Composable
fun HealthcarePackageSection(
    healthcarePackage: HealthcarePackage,
    userDataPreference: UserDataPreference,
    navController: NavHostController,
    tabType: Int
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the screen-view event fires once when the section enters composition, and
    // only for tabType 1; a later change of tabType does not fire it again.
    LaunchedEffect(Unit) {
        if (tabType == 1) {
            Analytics.logEvent(
                "Home Health - Track Details Screen",
                AnalyticsMapper.buildSimpleScreenViewParams(
                    userDataPreference,
                    "Healthcare/TrackDetails/TrackDetailsScreen/View",
                    "Home Health - Track Details Screen",
                    "Healthcare"
                )
            )
        }
    }
    Row(
        modifier = k_2.c(Modifier)
            .fillMaxWidth(1f)
            .padding(
                start = dimensionResource(R.dimen.dimen_14dp),
                top = dimensionResource(R.dimen.dimen_16dp),
                end = dimensionResource(R.dimen.dimen_14dp)
            )
    ) {
        // Analytics logging and navigation both run inside the launched coroutine, logging first.
        PackageCardItem(
            healthcarePackage = healthcarePackage,
            tabType = tabType,
            onClick = {
                scope.launch {
                    Analytics.logDeliveryPreferencesActionEvent(userDataPreference)
                    navigateByTypeCode(
                        navController,
                        healthcarePackage.typeCode,
                        healthcarePackage.trackingNumber,
                        context,
                        tabType
                    )
                }
            }
        )
    }
}

/**
 * Expects a non-empty list: with one package list.first() is shown, and an empty list makes
 * first() throw NoSuchElementException.
 */
@Composable
fun HealthcareHomeContent(
    list: List<HealthcarePackage>,
    userDataPreference: UserDataPreference,
    navController: NavHostController
) {
    // The package count is inserted into the localized format string, e.g. a list of 3 puts 3 in
    // place of the string's placeholder.
    val sectionSubTitle = String.format(
        stringResource(R.string.your_active_packages_count),
        list.size
    )
    // The test tag is built from two localized string resources through the join helper, so its
    // value follows the current locale.
    val sectionSubTitleTag = joinStrings(
        stringResource(R.string.health_care_package),
        stringResource(R.string.your_active_packages)
    )
    LaunchedEffect(Unit) {
        Analytics.logEvent(
            "Home Health - Home Tab Screen",
            AnalyticsMapper.buildSimpleScreenViewParams(
                userDataPreference,
                "Healthcare/Home/HomeHealthScreen/View",
                "Home Health - Home Tab Screen",
                "Healthcare"
            )
        )
    }
    // The subtitle colour is chosen through DarkThemeChecker rather than the MaterialTheme colour
    // scheme, and its line height is converted from a dimen resource to sp.
    Text(
        text = sectionSubTitle,
        modifier = k_2.c(Modifier)
            .testTag(sectionSubTitleTag)
            .padding(
                start = dimensionResource(R.dimen.dimen_14dp),
                top = dimensionResource(R.dimen.dimen_margin_18dp),
                end = dimensionResource(R.dimen.dimen_14dp)
            ),
        style = MaterialTheme.typography.bodySmall.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.SELECTED_BUTTON else AppColors.SUBTITLE_TEXT,
            lineHeight = dpToSp(dimensionResource(R.dimen.home_subtitle_line_height))
        )
    )
    // More than one package switches to the scrolling list; exactly one uses the full-width
    // section with tabType 2, so this content always passes tabType 2 on either path.
    if (list.size > 1) {
        PackageList(list, userDataPreference, navController)
    } else {
        HealthcarePackageSection(
            healthcarePackage = list.first(),
            userDataPreference = userDataPreference,
            navController = navController,
            tabType = 2
        )
    }
}

/**
 * Draws the call-to-action text followed by a chevron; this Row has no click handler of its own,
 * taps are handled by the card's clickable modifier.
 */
@Composable
fun MessageCta(ctaMessage: String) {
    val typography = MaterialTheme.typography
    val shipToMeHealthPackageImageDescription =
        joinStrings(stringResource(R.string.ship_to_me), stringResource(R.string.healthcare_package))

    val chevronIconDescription = joinStrings(stringResource(R.string.ship_to_me), stringResource(R.string.chevron_icon))

    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_16dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Button role only affects accessibility semantics; no click action is attached to the
        // text.
        Text(
            text = ctaMessage,
            modifier = Modifier
                .semantics { role = Role.Button }
                .testTag(shipToMeHealthPackageImageDescription),
            style = typography.bodyLarge.copy(color = AppColors.CARD_TEXT)
        )
        // The icon's content description is derived from the CTA text through contentLabel, so it
        // changes with each package's message.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = contentLabel(ctaMessage),
            modifier = Modifier
                .semantics { role = Role.Image }
                .testTag(chevronIconDescription)
                .padding(start = dimensionResource(id = R.dimen.dimen_8dp)),
            tint = AppColors.CARD_TEXT
        )
    }
}

/**
 * Every card here gets tabType 2 and the real list size, so with more than one package each card
 * takes the narrow multi-package layout.
 */
@Composable
fun PackageList(
    list: List<HealthcarePackage>,
    userDataPreference: UserDataPreference,
    navController: NavHostController
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // height(IntrinsicSize.Max) measures the row at the tallest card's intrinsic height; the gap
    // between cards comes from spacedBy.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(R.dimen.dimen_14dp),
                top = dimensionResource(R.dimen.dimen_14dp),
                end = dimensionResource(R.dimen.dimen_14dp),
                bottom = dimensionResource(R.dimen.dimen_16dp)
            )
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_14dp))
    ) {
        // Unlike HealthcarePackageSection, the action event is logged directly in the click
        // handler, and only navigation runs in the coroutine.
        list.forEach { hp ->
            PackageCardItem(
                healthcarePackage = hp,
                tabType = 2,
                listSize = list.size,
                onClick = {
                    val typeCode = hp.typeCode
                    Analytics.logDeliveryPreferencesActionEvent(userDataPreference)
                    scope.launch {
                        navigateByTypeCode(navController, typeCode, hp.trackingNumber, context, 2)
                    }
                }
            )
        }
    }
}

/**
 * Builds one card's frame: width, gradient background and whether it reacts to taps. listSize
 * defaults to 0, which always yields the single-package layout.
 */
@Composable
fun PackageCardItem(
    healthcarePackage: HealthcarePackage,
    tabType: Int,
    listSize: Int = 0,
    onClick: () -> Unit
) {
    val vGradientColorList = listOf(
        AppColors.GRADIENT_GREEN_TOP_LEFT,
        AppColors.GRADIENT_GREEN_BOTTOM_RIGHT
    )

    val verticalGradientBrush = Brush.linearGradient(colors = vGradientColorList)

    // Multi-package layout needs more than one package and a tab other than 1; e.g. listSize 3
    // with tabType 1 still gives a full-width card.
    val isMultiPackage = listSize > 1 && tabType != 1
    val cardWidthFraction = 0.7f
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // Multi cards are 70% of the screen width in dp, e.g. a 400 dp screen gives 280 dp. The 0.dp
    // value is never applied, because the single-card modifier uses fillMaxWidth instead of
    // cardWidth.
    val cardWidth: Dp = if (isMultiPackage) {
        (screenWidth * cardWidthFraction).dp
    } else {
        0.dp
    }

    val modifiers = if (isMultiPackage) {
        Modifier
            .width(cardWidth)
    } else {
        Modifier
            .fillMaxWidth()
    }

    // The gradient is painted by background with the rounded shape, and the Card's container
    // colour is transparent so the gradient shows through.
    val cardModifier = modifiers.background(
        verticalGradientBrush,
        RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
    )

    val isRestricted = healthcarePackage.typeCode.isRestrictedTypeCode()
    val isLabelGenerated = healthcarePackage.typeCode == "01"
    val isShipToMeTab = tabType == 1

    // Clickable on any tab other than 1; on tabType 1 only when the code is neither restricted nor
    // "01". E.g. tabType 1 with "06" gives a static card, tabType 2 with "06" a clickable one.
    Card(
        modifier = k_2.c(
            if (!isShipToMeTab || (!isRestricted && !isLabelGenerated)) {
                cardModifier.clickable(onClick = onClick)
            } else {
                cardModifier
            }
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
            contentColor = AppColors.CARD_CONTENT
        )
    ) {
        PackageCardContent(healthcarePackage, isMultiPackage, tabType)
    }
}

/**
 * Layers two Columns in a Box: the image column uses matchParentSize, so it takes the size set by
 * the details column without adding to it.
 */
@Composable
fun PackageCardContent(healthcarePackage: HealthcarePackage, isMultiPackage: Boolean, tabType: Int) {
    Box(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_16dp))) {
        // Package image drawn behind the details, anchored to the bottom end of the card
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            var packageImageUrl = healthcarePackage.imageUrl
            // Only the placeholder followed by a slash is replaced; e.g. "{{baseUrl}}/img/p.png"
            // becomes AppConfig.baseUrl followed by "img/p.png", so any separator must come from
            // AppConfig.baseUrl.
            if (packageImageUrl.contains("{{baseUrl}}")) {
                packageImageUrl = packageImageUrl.replace(
                    "{{baseUrl}}/",
                    AppConfig.baseUrl
                )
            }
            PackageImage(packageImageUrl)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_14dp),
                        top = dimensionResource(R.dimen.dimen_14dp),
                        end = dimensionResource(id = R.dimen.dimen_14dp)
                    )
            ) {
                ContactSection(true)
            }
            // In multi layout the status gets its own row above the details; in single layout
            // PackageDetails draws it, so it appears once either way.
            if (isMultiPackage) {
                Row(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_14dp),
                            top = dimensionResource(id = R.dimen.dimen_8dp),
                            end = dimensionResource(id = R.dimen.dimen_14dp)
                        ),
                ) { StatusMessage(packageStatusText = healthcarePackage.message) }
            }

            if (!isMultiPackage) {
                Row {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_14dp),
                                bottom = dimensionResource(id = R.dimen.dimen_14dp)
                            ).fillMaxWidth(1f)
                    ) { PackageDetails(healthcarePackage, false, tabType) }
                }
            } else {
                // weight(1f) lets the details column take the height left over in the enclosing
                // Column.
                Column(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_14dp),
                            bottom = dimensionResource(id = R.dimen.dimen_14dp)
                        ).fillMaxWidth(1f)
                        .weight(1f)
                ) { PackageDetails(healthcarePackage, true, tabType) }
            }
        }
    }
}

/**
 * A null URL is passed on as an empty string; the placeholder drawable and bottom-end alignment
 * are handed to AsyncImage.
 */
@Composable
fun PackageImage(shipToMeHealthPackageImageUrl: String?) {
    val packageLogoContentDescription =
        contentLabel(stringResource(R.string.package_logo))
    val shipToMeHealthPackageImageDescription =
        joinStrings(stringResource(R.string.health_care_package), stringResource(R.string.image_label))
    val imageModifier =
        Modifier
            .width(dimensionResource(id = R.dimen.dimen_30dp))
            .height(dimensionResource(id = R.dimen.dimen_card_top_image_height))
    AsyncImage(
        imgUrl = shipToMeHealthPackageImageUrl ?: "",
        contentDescription = packageLogoContentDescription,
        modifier = imageModifier
            .semantics { role = Role.Image }
            .testTag(shipToMeHealthPackageImageDescription),
        placeholder = R.drawable.logo_placeholder,
        alignment = Alignment.BottomEnd
    )
}

@Composable
fun PackageDetails(healthcarePackage: HealthcarePackage, isMultiPackage: Boolean, tabType: Int) {
    // The status is drawn here only in single layout; in multi layout PackageCardContent has
    // already drawn it above.
    if (!isMultiPackage) {
        StatusMessage(packageStatusText = healthcarePackage.message)
    }
    ShipperInfo(shipper = healthcarePackage.shipper, trackingNumber = healthcarePackage.trackingNumber)
    Separator()
    // The call to action is hidden for "01" on every tab, hidden for restricted codes on tabType
    // 1, and shown otherwise. E.g. "05" on tab 2 shows it, "05" on tab 1 hides it, "04" on tab 1
    // shows it.
    if (healthcarePackage.typeCode != "01") {
        if (!healthcarePackage.typeCode.isRestrictedTypeCode() || tabType != 1) {
            MessageCta(ctaMessage = healthcarePackage.messageCTA)
        }
    }
}

/**
 * Status text in medium weight, with a line height converted from a dimen resource to sp.
 */
@Composable
fun StatusMessage(packageStatusText: String) {
    val typography = MaterialTheme.typography
    val statusTextTag = joinStrings(stringResource(R.string.status), stringResource(R.string.text_label))

    Text(
        text = packageStatusText,
        modifier = Modifier
            .testTag(statusTextTag),
        style = typography.bodySmall.copy(
            color = AppColors.CARD_TEXT,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.status_line_height))
        )
    )
}

@Composable
fun Separator() {
    // The divider's size comes from dimen resources rather than from the surrounding width, and
    // its colour is set through background.
    HorizontalDivider(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.dimen_16dp)
            )
            .width(dimensionResource(R.dimen.divider_width))
            .height(dimensionResource(R.dimen.divider_height))
            .background(AppColors.DIVIDER)
    )
}

/**
 * Shows the shipper as a heading and the tracking number on one line, switching to a shortened
 * form if the full number overflows.
 */
@Composable
fun ShipperInfo(shipper: String?, trackingNumber: String?) {
    val shipperTextTag = joinStrings(stringResource(R.string.shipper), stringResource(R.string.text_label))
    val trackingNumberTextTag = joinStrings(stringResource(R.string.tracking_number), stringResource(R.string.text_label))
    // The shortened form keeps the first 2 and last 5 characters, e.g. "1234567890123" becomes
    // "12...90123". It is only shown when the number is non-empty, so the null-safe calls never
    // put "null" on screen.
    val phoneNumberValue =
        "${trackingNumber?.take(2)}...${trackingNumber?.takeLast(5)}"
    // Remembered per tracking number, so a new number hides the text again until its first layout
    // completes.
    var trackingTextVisibility by remember(trackingNumber) { mutableStateOf(false) }
    // The text is remembered per tracking number, so it keeps its value, or its shortened form,
    // across recompositions until the number changes.
    var trackingNumberText by remember(trackingNumber) { mutableStateOf(trackingNumber) }

    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_8dp))
    ) {
        // A null or empty shipper skips the heading entirely.
        if (shipper.isNullOrEmpty().not()) {
            Text(
                text = shipper ?: "",
                modifier = Modifier
                    .semantics { heading() }
                    .testTag(shipperTextTag),
                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.CARD_TEXT)
            )
        }

        if (trackingNumber.isNullOrEmpty().not()) {
            Text(
                text = trackingNumberText ?: trackingNumber ?: "",
                // The number is only drawn once its final (possibly shortened) form is known
                modifier = Modifier
                    .drawWithContent {
                        // Until the first onTextLayout callback sets the flag, the text is
                        // measured and laid out but nothing is drawn.
                        if (trackingTextVisibility) {
                            drawContent()
                        }
                    }
                    .semantics { role = Role.Button }
                    .testTag(trackingNumberTextTag),
                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.CARD_TEXT),
                maxLines = 1,
                onTextLayout = { textLayout ->
                    if (textLayout.hasVisualOverflow) {
                        // Assigning the shortened text recomposes and lays the text out again; if
                        // that still overflows, the same string is assigned again, which changes
                        // no state, so the layout does not loop.
                        trackingNumberText = phoneNumberValue
                    }
                    trackingTextVisibility = true
                }
            )
        }
    }
}

/**
 * True only for "05", "06" and "07"; "04" and "08", which share a branch with them in
 * navigateByTypeCode, are not restricted.
 */
fun String.isRestrictedTypeCode(): Boolean = this == "05" || this == "06" || this == "07"
