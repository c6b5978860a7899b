/*
 * Draws a settings screen where the user picks one of three package-upgrade preferences:
 * do-not-notify, notify-me or auto-upgrade. For the auto-upgrade choice it adds a cost block, and
 * for notify-me it adds a contact field. It then offers confirm and cancel. The composables only
 * read TaldaRelUiState (selection and notify type from dataState.value, cost from costInfo, field
 * text from the phone and email flows) and forward every user action to TaldaRelUserEvents, so a
 * change appears only after the state holder updates that state. upgradeScreen composes the
 * scaffold, a save-result handler that shows a snackbar and leaves on success, and a loading
 * spinner for the cost request.
 */
package app.compose.callbacks

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType
import app.function.noop.TaldaRelUiState
import app.function.noop.TaldaRelUserEvents
import app.ui.theme2.AppColors
import app.dropdown.DropDownField
import buttons.ButtonStyle as ButtonType
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.TextField
import app.ui.theme2.AppColors.Companion.DarkModeDivider
import androidx.compose.foundation.text.ClickableText
import app.screen.compose.DataStateHandler as RequestStateHandler
import theme.DarkThemeChecker
import utils.LocaleType
import utils.LocaleUtils
import app.support.joinWithUnderscore as automationIdOf
import app.support.automationTag
import app.support.dpToSp
import app.support.joinWithUnderscore as formatDisplayText
import app.support.joinWithUnderscore as joinDescriptions

/**
 * Renders the cost section under the auto-upgrade card. The first divider, the cost label and the
 * last divider are always drawn. The cost detail block appears only when the country-coded cost is
 * usable, and the marketplace link row appears only when visible is true.
 */
@Composable
fun showPackageCost(costText: String, packageCostWithCountryCode: String, visible: Boolean) {
    // The default locale's string form is appended to the link as a query value, so the opened
    // page follows the device locale.
    val countryUrl = LocaleUtils.getLocale(LocaleType.DEFAULT).toString()
    val costAverageLink = "https://apps.carrier.example/ppc/dashboard.html?loc=" + countryUrl + "#/dashBoard"
    // The context is captured while composing because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column {
        // Show package cost
        if (packageCostWithCountryCode.isNotEmpty() && packageCostWithCountryCode != stringResource(R.string.label_internal_package_level)) {
            // upgradeScaffold leaves this string empty when the cost is missing, zero or negative,
            // so the detail block is skipped in those cases. Comparing it with the internal-level
            // label guards against that label being passed in instead.
            costDetails(costText, packageCostWithCountryCode)
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.space_medium)),
            thickness = dimensionResource(R.dimen.divider_thickness),
            color = if (!DarkThemeChecker.isDarkTheme()) AppColors.divider else AppColors.dividerDark
        )
        val packageCostLabel = stringResource(R.string.label_package_cost_text)
        Text(
            text = packageCostLabel,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.space_small))
                .semantics { contentDescription = packageCostLabel }
                .automationTag(packageCostLabel, stringResource(R.string.accessibility_text_type)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.labelTextDark else AppColors.secondaryText,
            style = MaterialTheme.typography.titleMedium
        )
        // The caller passes showCostLink here. It is true only for a positive cost with
        // costCapEnabled equal to false while auto-upgrade is selected.
        if (visible) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.space_medium)),
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = if (!DarkThemeChecker.isDarkTheme()) AppColors.divider else AppColors.dividerDark
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // The icon has an empty content description, so screen readers skip it and read
                // the text beside it.
                Icon(
                    painter = painterResource(R.drawable.ic_filled_circle_filled),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(dimensionResource(R.dimen.icon_size_small)),
                    tint = AppColors.accent
                )
                // The marketplace text serves as both the visible prefix and the screen-reader
                // description of the whole clickable line.
                val marketplaceText = stringResource(R.string.label_package_type_marketplace)
                // The zero cost cap title is both the annotation tag and the clickable link text
                val annotatedText = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.accent)) {
                        append("$marketplaceText ")
                    }
                    // No pop follows this push, so the annotation runs from here to the end of the
                    // built text and covers only the underlined title. The prefix before it
                    // carries no annotation.
                    pushStringAnnotation(
                        tag = stringResource(R.string.ITUP_ZeroCostCap_Title),
                        annotation = stringResource(R.string.ITUP_ZeroCostCap_Title)
                    )
                    withStyle(
                        SpanStyle(
                            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(R.string.ITUP_ZeroCostCap_Title))
                    }
                }
                // onClick receives the tapped character offset. getStringAnnotations(offset,
                // offset) returns the annotations covering that position, so a tap on the prefix
                // finds nothing and does nothing, while a tap on the title opens the link.
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.space_small),
                            top = dimensionResource(R.dimen.space_small)
                        )
                        .semantics { contentDescription = marketplaceText }
                        .automationTag(marketplaceText, stringResource(R.string.accessibility_text_type)),
                    style = MaterialTheme.typography.titleMedium,
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let {
                            // Opens the locale-specific link with a VIEW intent, which goes to
                            // whatever app handles that URI.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(costAverageLink)))
                        }
                    }
                )
            }
        }
        // This divider sits at the end of the Column, after the whole cost block.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.space_medium)),
            thickness = dimensionResource(R.dimen.divider_thickness),
            color = if (!DarkThemeChecker.isDarkTheme()) AppColors.divider else AppColors.dividerDark
        )
    }
}

/**
 * Lays out a header, then a row with the per-package label on the left and the formatted amount on
 * the right, then a line that embeds the country-coded cost in a formatted string resource. It is
 * called only from showPackageCost, after that function checks the country-coded text.
 */
@Composable
fun costDetails(costText: String, costTextWithCountryCode: String) {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.space_medium)),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = if (!DarkThemeChecker.isDarkTheme()) AppColors.divider else AppColors.dividerDark
    )
    // This holds the same resource string as the visible header text and is used as the header's
    // screen-reader description.
    val costTextAco = stringResource(R.string.label_package_cost)
    Text(
        text = stringResource(R.string.label_package_cost),
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_small),
                bottom = dimensionResource(R.dimen.space_medium)
            )
            .semantics { contentDescription = costTextAco }
            .automationTag(stringResource(R.string.automation_package_cost_header), stringResource(R.string.accessibility_text_type)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
        style = MaterialTheme.typography.titleMedium.copy(fontSize = dpToSp(dimensionResource(R.dimen.section_header_text_size)))
    )
    // weight(1f) on the label lets it take all the free width, which pushes the amount text to the
    // right edge of the row.
    Row(modifier = Modifier.fillMaxWidth()) {
        val costLabel = stringResource(R.string.label_cost_per_package)
        Text(
            text = costLabel,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.space_extra_small),
                    bottom = dimensionResource(R.dimen.space_small)
                )
                .weight(1f)
                .semantics { contentDescription = costLabel }
                .automationTag(stringResource(R.string.automation_package_cost_row), stringResource(R.string.accessibility_text_type)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
            style = MaterialTheme.typography.titleMedium
        )
        // Screen readers hear this fixed label for the amount rather than the amount text itself.
        val costAmountLabel = stringResource(R.string.label_package_cost_amount)
        Text(
            text = costText,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.space_extra_small),
                    bottom = dimensionResource(R.dimen.space_small)
                )
                .semantics { contentDescription = costAmountLabel }
                .automationTag(stringResource(R.string.automation_package_cost_row), stringResource(R.string.accessibility_text_type)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
            style = MaterialTheme.typography.titleMedium
        )
    }
    // costTextWithCountryCode is the format argument. For example "$12.00 US" is inserted wherever
    // the resource places its placeholder.
    val costWithCountryText = stringResource(R.string.label_package_cost_with_country, costTextWithCountryCode)
    Text(
        text = costWithCountryText,
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_extra_small),
                bottom = dimensionResource(R.dimen.space_small)
            )
            .semantics { contentDescription = costWithCountryText }
            .automationTag(stringResource(R.string.automation_package_cost_country), stringResource(R.string.accessibility_text_type)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Builds the scaffold with a back-navigating top bar and a scrolling body. The body holds, in
 * order: intro text, three option cards, the cost section or contact fields for the selected card,
 * and the confirm and cancel controls. Each card click sends the matching TaldaRelType to
 * onUpgradeTypeSelected, and the highlight moves only once dataState reflects the new selection.
 */
@Composable
fun upgradeScaffold(
    navController: NavController,
    state: TaldaRelUiState,
    events: TaldaRelUserEvents
) {
    AppScaffold(
        topBar = {
            Column(modifier = k_2.c(Modifier)) {
                // All top-bar strings and the icon are resolved here, inside the composable
                // lambda, because stringResource and painterResource must be called during
                // composition.
                val title = stringResource(R.string.label_package_upgrade_title)
                val backIcon = painterResource(R.drawable.ic_back_arrow)
                // The back and title descriptions pass through formatDisplayText, while the
                // automation ids use the raw resource strings.
                val backCntDesc = formatDisplayText(stringResource(R.string.accessibility_back_button))
                val titleCntDesc = formatDisplayText(stringResource(R.string.automation_package_upgrade_title))
                val backAutomationId = stringResource(R.string.automation_back_button)
                val titleAutomationId = stringResource(R.string.automation_package_upgrade_title)
                AppTopBar(
                    navigationContentDescription = backCntDesc,
                    titleContentDescription = titleCntDesc,
                    navigationIcon = backIcon,
                    title = title,
                    onNavigationClick = { navController.popBackStack() },
                    navigationAutomationId = backAutomationId,
                    titleAutomationId = titleAutomationId
                )
                // In dark theme an extra divider separates the top bar from the content.
                if (DarkThemeChecker.isDarkTheme()) {
                    DarkModeDivider()
                }
            }
        }
    ) { paddingValues ->
        Box(modifier = k_2.c(Modifier).padding(paddingValues)) {
            // Horizontal padding comes before fillMaxSize and verticalScroll, so the scrolling
            // area is inset from the screen edges. The whole list scrolls when the cards and
            // fields exceed the height.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.space_medium))
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Each card compares its type with this single value, so at most one card shows as
                // selected. If the value matches none of the three, no card is selected.
                val selectedOption = state.dataState.value.selectedOption
                introText()
                // The do-not-notify card passes no subtitle or body, so it falls back to
                // optionCard's default body text.
                val doNotNotifyTitle = formatDisplayText(stringResource(R.string.label_do_not_notify))
                val doNotNotifyContDesc = stringResource(R.string.automation_do_not_notify)
                optionCard(
                    selected = selectedOption == TaldaRelType.DO_NOT_NOTIFY_ME,
                    title = doNotNotifyTitle,
                    titleContDesc = doNotNotifyContDesc,
                    onClick = { events.onUpgradeTypeSelected(TaldaRelType.DO_NOT_NOTIFY_ME) }
                )
                val notifyMeTitle = formatDisplayText(stringResource(R.string.label_notify_me_option))
                val notifyMeContDesc = stringResource(R.string.automation_notify_me_option)
                val notifyMeSubTitle = stringResource(R.string.label_notify_me_option_description)
                val notifyMeSubTitleContDesc = stringResource(R.string.automation_notify_me_option_description)
                // This card has a subtitle, but its body is also left to the default.
                optionCard(
                    selected = selectedOption == TaldaRelType.NOTIFY_ME,
                    title = notifyMeTitle,
                    titleContDesc = notifyMeContDesc,
                    subTitle = notifyMeSubTitle,
                    subTitleContDesc = notifyMeSubTitleContDesc,
                    onClick = { events.onUpgradeTypeSelected(TaldaRelType.NOTIFY_ME) }
                )
                val autoUpgradeTitle = formatDisplayText(stringResource(R.string.label_auto_upgrade))
                val autoUpgradeContDesc = stringResource(R.string.automation_auto_upgrade)
                val autoUpgradeSubTitle = stringResource(R.string.label_auto_upgrade_description)
                val autoUpgradeSubTitleContDesc = stringResource(R.string.automation_auto_upgrade_description)
                // These defaults hold when cost is null or empty. The auto-upgrade card's right
                // column then shows an empty title, no cost line appears under it, and the cost
                // detail block and link stay hidden.
                var costText = ""
                var costWithCountryCode = ""
                var costCapText = ""
                var hasCostCap = false
                // The cost block below is recomputed on every recomposition from costInfo.details,
                // so it follows the latest cost response.
                val costData = state.costInfo.details
                val cost = costData.cost
                // Only a non-empty cost string reaches the parsing below. A null or empty string
                // keeps the defaults above.
                if (cost != null && cost.isNotEmpty()) {
                    val currencySymbol = costData.currencySymbol
                    // Fall back to the dollar sign when no currency symbol is given
                    val symbol = if (currencySymbol != null && !currencySymbol.isBlank()) currencySymbol else "\$"
                    val countryCode = costData.countryCode
                    // The cost arrives as text and is parsed here so it can be tested for sign and
                    // reformatted.
                    val parsedCost = cost.toDouble()
                    val dataState = state.dataState.value
                    // A cost of zero or less shows the internal-level label as the card body.
                    // costWithCountryCode then stays empty, hasCostCap stays false and no cost
                    // line is added. For example, "0" produces only the label.
                    if (parsedCost > 0.0) {
                        // The cost is rebuilt from the parsed Double, not the raw text, so "12.5"
                        // shows as "$12.50" and "12" shows as "$12.00".
                        costText = symbol + "%.2f".format(parsedCost)
                        // Same amount with the country code after a space, e.g. "$12.00 US";
                        // showPackageCost shows the detail block only when this is non-empty.
                        costWithCountryCode = symbol + "%.2f".format(parsedCost) + " " + countryCode
                        // hasCostCap is true only when costCapEnabled compares equal to false.
                        hasCostCap = dataState.costCapEnabled == false
                        // costCapText is set only for a positive cost. It is passed as
                        // bodyContDesc, so the small line under the amount appears only then.
                        costCapText = stringResource(R.string.label_cost_cap)
                    } else {
                        costText = stringResource(R.string.label_internal_package_level)
                    }
                }
                // The result is used twice: as the card's isEnabled, which drives the accent
                // border, and as the visible flag for the marketplace link row.
                val showCostLink = hasCostCap && state.dataState.value.selectedOption == TaldaRelType.AUTO_UPGRADE_UPS_GROUND
                // Only this card receives an amount as its body, from the branches above, instead
                // of the default.
                optionCard(
                    selected = selectedOption == TaldaRelType.AUTO_UPGRADE_UPS_GROUND,
                    title = autoUpgradeTitle,
                    titleContDesc = autoUpgradeContDesc,
                    isEnabled = showCostLink,
                    subTitle = autoUpgradeSubTitle,
                    subTitleContDesc = autoUpgradeSubTitleContDesc,
                    body = costText,
                    bodyContDesc = costCapText,
                    onClick = { events.onUpgradeTypeSelected(TaldaRelType.AUTO_UPGRADE_UPS_GROUND) }
                )
                // The cost section is composed only while auto-upgrade is selected, and it
                // animates in and out as the selection changes.
                androidx.compose.animation.AnimatedVisibility(visible = selectedOption == TaldaRelType.AUTO_UPGRADE_UPS_GROUND) {
                    showPackageCost(costText, costWithCountryCode, showCostLink)
                }
                // The contact fields exist only while notify-me is selected. Their remembered
                // local state, such as the dropdown's open flag, is discarded once this section
                // leaves composition.
                androidx.compose.animation.AnimatedVisibility(visible = selectedOption == TaldaRelType.NOTIFY_ME) {
                    inputFields(state, events)
                }
                // Save only calls the event and stays on the screen; leaving after a successful
                // save is handled by setupSnackBar. Cancel notifies the event first and then pops
                // the back stack.
                upgradeContent(
                    state.dataState.value,
                    onSave = { events.onSaveClicked() },
                    onCancel = {
                        events.onCancelClicked()
                        navController.popBackStack()
                    }
                )
            }
        }
    }
}

/**
 * Shows the screen's heading and a description paragraph above the option cards.
 */
@Composable
fun introText() {
    val introTitle = stringResource(R.string.label_notify_me)
    Text(
        text = stringResource(R.string.label_notify_me),
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.intro_top_padding),
                end = dimensionResource(R.dimen.space_default),
                bottom = dimensionResource(R.dimen.space_default)
            )
            .semantics {
                // heading() marks this text as a heading, so screen readers can jump to it by
                // heading navigation.
                heading()
                contentDescription = introTitle
            }
            .automationTag(stringResource(R.string.automation_intro_title), stringResource(R.string.accessibility_text_type)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
        style = MaterialTheme.typography.titleLarge
    )
    // The description uses its own dimension resources for font size and line height, converted
    // from dp to sp by dpToSp.
    val introDescription = stringResource(R.string.label_intro_description)
    Text(
        text = stringResource(R.string.label_intro_description),
        modifier = Modifier
            .padding(
                end = dimensionResource(R.dimen.space_tiny),
                bottom = dimensionResource(R.dimen.space_medium)
            )
            .semantics { contentDescription = introDescription }
            .automationTag(stringResource(R.string.automation_intro_description), stringResource(R.string.accessibility_text_type)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.intro_text_size)),
            lineHeight = dpToSp(dimensionResource(R.dimen.intro_line_height))
        )
    )
}

/**
 * Draws one line of secondary text. The screen-reader description is the content itself, and
 * contentCntDesc is used only as the automation tag.
 */
@Composable
fun contentLine(content: String, contentCntDesc: String, textStyle: TextStyle = MaterialTheme.typography.titleMedium) {
    Text(
        text = content,
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_extra_small),
                bottom = dimensionResource(R.dimen.space_small)
            )
            .semantics { contentDescription = content }
            .automationTag(contentCntDesc, stringResource(R.string.accessibility_text_type)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
        style = textStyle
    )
}

/**
 * Draws one selectable option as a card: a radio indicator on the left, then a title and optional
 * subtitle, then a right-aligned body with an optional small line under it. Both the card and the
 * radio's IconButton invoke onClick. The card shows no state of its own: selected and isEnabled
 * come from the caller.
 */
@Composable
fun optionCard(
    selected: Boolean,
    title: String,
    titleContDesc: String,
    isEnabled: Boolean = false,
    subTitle: String? = null,
    subTitleContDesc: String? = null,
    body: String = stringResource(R.string.label_internal_package_level),
    bodyContDesc: String? = null,
    onClick: () -> Unit
) {
    // A highlighted card gets the accent border
    val border = if (!DarkThemeChecker.isDarkTheme()) {
        // The border colour depends on isEnabled, not on selected. Only the auto-upgrade card
        // passes isEnabled, so the accent border appears only while its cost link is shown.
        BorderStroke(
            dimensionResource(R.dimen.divider_thickness),
            if (isEnabled) AppColors.accent else AppColors.divider
        )
    } else {
        BorderStroke(
            dimensionResource(R.dimen.divider_thickness),
            if (isEnabled) AppColors.accent else AppColors.dividerDark
        )
    }
    // The card's own onClick makes the whole surface tappable, so a tap on the text selects the
    // option just as a tap on the radio does.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.space_default)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (selected) {
                // A selected card is raised to the larger elevation; unselected cards sit at
                // divider-thickness elevation.
                dimensionResource(R.dimen.space_tiny)
            } else {
                dimensionResource(R.dimen.divider_thickness)
            }
        ),
        border = border
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .semantics { contentDescription = title }
                    .automationTag(titleContDesc, stringResource(R.string.accessibility_radio_button))
            ) {
                // With onClick set to null, the RadioButton is display-only and does not take the
                // tap itself. The surrounding IconButton receives it and calls the same onClick as
                // the card.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    modifier = Modifier.semantics { contentDescription = titleContDesc }
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weights 0.75 and 0.25 split the width left of the radio 3:1 between the title
                // column and the body column.
                Column(modifier = Modifier.weight(0.75f)) {
                    sectionTitle(title, titleContDesc)
                    // Without a subtitle only the title is shown. A subtitle without a description
                    // gets an empty automation tag.
                    if (subTitle != null) {
                        contentLine(subTitle, subTitleContDesc ?: "")
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(.25f)
                        .padding(end = dimensionResource(R.dimen.space_small)),
                    horizontalAlignment = Alignment.End
                ) {
                    // The body text serves as its own automation tag. Cards that pass no body show
                    // optionCard's default internal-level label here.
                    sectionTitle(body, body)
                    // The small line appears only when a description is passed, which the caller
                    // does only for a positive cost.
                    if (bodyContDesc != null) {
                        contentLine(
                            bodyContDesc,
                            bodyContDesc,
                            MaterialTheme.typography.titleMedium.copy(fontSize = dpToSp(dimensionResource(R.dimen.card_body_text_size)))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a card title or body in primary text colour. The text is also its screen-reader
 * description, and titleContDesc is used only as the automation tag.
 */
@Composable
fun sectionTitle(titleText: String, titleContDesc: String) {
    Text(
        text = titleText,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.section_title_top_padding))
            .semantics { contentDescription = titleText }
            .automationTag(titleContDesc, stringResource(R.string.accessibility_text_type)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Shows the notify-me contact section: a dropdown that picks email or mobile phone, then one text
 * field for the chosen type. Picking an option sends a string resource id to
 * onNotifyMeTypeSelected. The field shown follows notifyMeTypeResourceCode from the state, and
 * typed text goes to the phone or email events while the displayed value comes from the matching
 * flow.
 */
@Composable
fun inputFields(state: TaldaRelUiState, events: TaldaRelUserEvents) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both focus requesters are remembered so they survive recomposition, and each is attached to
    // its field's modifier.
    val emailFocusRequester = remember { FocusRequester() }
    val phoneFocusRequester = remember { FocusRequester() }
    // Despite its name, msgType holds the whole data state; only the notify type code and content
    // are read from it.
    val msgType = state.dataState.value
    Column {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.space_medium)),
            thickness = dimensionResource(R.dimen.divider_thickness),
            color = if (!DarkThemeChecker.isDarkTheme()) AppColors.divider else AppColors.dividerDark
        )
        val notifyMeViaTitle = stringResource(R.string.label_notify_me_via)
        Text(
            text = stringResource(R.string.label_notify_me_via),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.space_small),
                    bottom = dimensionResource(R.dimen.space_medium)
                )
                .semantics { contentDescription = notifyMeViaTitle }
                .automationTag(stringResource(R.string.automation_notify_me_title), stringResource(R.string.accessibility_text_type)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = dpToSp(dimensionResource(R.dimen.section_header_text_size)))
        )
        // The dropdown's open flag is local UI state. It is closed again after each selection.
        val isExpanded = remember { mutableStateOf(false) }
        // The order matters: index 0 is email and index 1 is mobile phone. The default lookup and
        // the selection handler below both rely on these positions.
        val textEmailAndPhone = arrayOf(
            stringResource(R.string.label_email_address_text),
            stringResource(R.string.label_mobile_phone)
        )
        // joinDescriptions, formatDisplayText and automationIdOf are all aliases of the same
        // imported joinWithUnderscore function.
        val dropDownCntDesc = joinDescriptions(
            stringResource(R.string.label_notify_method),
            stringResource(R.string.accessibility_dropdown_role)
        )
        val dropDownHint = stringResource(R.string.label_select_notify_method)

        // Default to the mobile phone when null, the type the phone field and the save take then
        val defaultMsgType = textEmailAndPhone.find { option ->
            val code = msgType.notifyMeTypeResourceCode
            // The stored value is a string resource id, so each option is matched by comparing its
            // localized text with that resource's text; a null id matches nothing and the second
            // option (mobile phone) is used.
            code != null && option == stringResource(code)
        } ?: textEmailAndPhone[1]

        // The dropdown deals in display text. onOptionSelected maps the chosen text back to a
        // resource id: the email text gives the email id, and any other text gives the mobile
        // phone id.
        DropDownField(
            options = textEmailAndPhone,
            labelResId = R.string.label_notify_me_type,
            placeholder = dropDownHint,
            selectedOption = defaultMsgType,
            expandedState = isExpanded,
            onOptionSelected = { selected ->
                events.onNotifyMeTypeSelected(
                    if (selected == textEmailAndPhone[0]) R.string.label_email_address_text else R.string.label_mobile_phone
                )
                isExpanded.value = false
            },
            onExpandedChange = { isExpanded.value = it },
            isEnabled = true,
            isError = false,
            contentDescription = dropDownCntDesc
        )
        val notifyMeCode = msgType.notifyMeTypeResourceCode
        val notifyMeContent = msgType.notifyMeContent
        // Anything but the email option shows the phone field
        if (notifyMeCode != R.string.label_email_address_text) {
            // The field's screen-reader description comes from the stored notify content. It is
            // empty when that content is null.
            val cntDesc = formatDisplayText(notifyMeContent ?: "")
            // The NumberPassword keyboard type brings up a digit-only keypad. Input is capped by
            // maxLength 10, and Done clears focus and hides the keyboard.
            TextField(
                TextFieldConfig(
                    modifier = k_2.b(Modifier)
                        .semantics { contentDescription = cntDesc }
                        .automationTag(stringResource(R.string.automation_phone_field), stringResource(R.string.accessibility_edit_text))
                        .focusRequester(phoneFocusRequester)
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.space_medium))
                        .onFocusChanged { },
                    inputWrapper = state.phoneInput.collectAsState().value,
                    labelResId = R.string.label_notify_me_mobile_num,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    onValueChange = { events.onPhoneNumberEntered(it) },
                    onClick = { },
                    onClearClick = { events.onPhoneNumberCleared() },
                    maxLength = 10,
                    onImeAction = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                    cntDesc = cntDesc,
                )
            )
        } else {
            // The email field mirrors the phone field but uses the email keyboard, the email flow
            // and events, and a 50-character cap. Only one of the two fields is in composition at
            // a time.
            val cntDesc = formatDisplayText(notifyMeContent ?: "")
            TextField(
                TextFieldConfig(
                    modifier = k_2.b(Modifier)
                        .semantics { contentDescription = cntDesc }
                        .automationTag(stringResource(R.string.automation_email_field), stringResource(R.string.accessibility_edit_text))
                        .focusRequester(emailFocusRequester)
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.space_medium))
                        .onFocusChanged { },
                    inputWrapper = state.emailInput.collectAsState().value,
                    labelResId = R.string.message_email_label,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    onValueChange = { events.onEmailEntered(it) },
                    onClick = { },
                    onClearClick = { events.onEmailCleared() },
                    maxLength = 50,
                    onImeAction = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                    cntDesc = cntDesc,
                )
            )
        }
    }
}

/**
 * Places the confirm control and then the cancel control, in that vertical order, inside the
 * caller's scrolling column.
 */
@Composable
fun upgradeContent(
    uiState: TaldaRelDataState,
    onSave: () -> Unit,
    onCancel: () -> Unit
) {
    // The data state is passed on so the confirm label can depend on the selected option.
    confirmButton(uiState) { onSave() }
    cancelButton { onCancel() }
}

/**
 * Draws the cancel action as underlined, centred text rather than a button.
 */
@Composable
fun cancelButton(onCancel: () -> Unit) {
    val cntDesc = formatDisplayText(stringResource(R.string.label_ups_cancel_button))
    val cancelText = stringResource(R.string.label_ups_cancel_button)
    // Padding is applied before clickable, so the vertical padding lies outside the tappable area
    // and only the text's own bounds respond.
    val cancelModifier = k_2.c(Modifier)
        .padding(
            top = dimensionResource(R.dimen.cancel_button_top_padding),
            bottom = dimensionResource(R.dimen.cancel_button_bottom_padding)
        )
        .clickable { onCancel() }
        .fillMaxWidth()
        .semantics { contentDescription = cntDesc }
        .automationTag(stringResource(R.string.accessibility_screenreader_cancel_button), stringResource(R.string.box_button))
    // The line height comes from a dimension resource converted to sp.
    val cancelStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (!DarkThemeChecker.isDarkTheme()) AppColors.primaryText else AppColors.primaryTextDark,
        lineHeight = dpToSp(dimensionResource(R.dimen.cancel_button_line_height))
    )
    Text(
        text = cancelText,
        modifier = cancelModifier,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = cancelStyle
    )
}

/**
 * Draws the filled confirm button. Its visible text and its descriptions switch to the remove
 * wording when do-not-notify is selected, and use the save wording otherwise.
 */
@Composable
fun confirmButton(uiState: TaldaRelDataState, onConfirmClicked: () -> Unit) {
    // confirmButtonText is used only as the modifier's semantics description. The visible label is
    // buttonText, resolved from a different pair of resources below.
    val confirmButtonText: String = if (uiState.selectedOption === TaldaRelType.DO_NOT_NOTIFY_ME) {
        stringResource(R.string.label_ups_remove_button)
    } else {
        stringResource(R.string.label_ups_save_button)
    }
    // The modifier carries its own semantics description and automation tag, while AppButton
    // receives a further description and id of its own.
    val buttonModifier = k_2.c(Modifier)
        .padding(top = dimensionResource(R.dimen.confirm_button_top_padding))
        .semantics { contentDescription = confirmButtonText }
        .automationTag(stringResource(R.string.automation_confirm_button), stringResource(R.string.box_button))
    // For enum entries, identity comparison with === gives the same result as ==, so the check
    // matches exactly when do-not-notify is the selection.
    val buttonText = if (uiState.selectedOption === TaldaRelType.DO_NOT_NOTIFY_ME) {
        stringResource(R.string.label_accessibility_remove_button_selected)
    } else {
        stringResource(R.string.label_accessibility_save_button_screenreader)
    }
    val buttonIcon = painterResource(R.drawable.ic_button_confirm)
    // The button's content description joins the confirm automation string with the button-role
    // text.
    val cntDesc = joinDescriptions(
        stringResource(R.string.automation_confirm_button),
        stringResource(R.string.accessibility_button_role)
    )
    // The automation id pairs the same confirm string with the text-type string, unlike the
    // box_button type used on the modifier's tag.
    val automationId = automationIdOf(
        stringResource(R.string.automation_confirm_button),
        stringResource(R.string.accessibility_text_type)
    )
    AppButton(
        text = buttonText,
        modifier = buttonModifier,
        buttonType = ButtonType.FILLED,
        onClick = { onConfirmClicked() },
        icon = buttonIcon,
        contentDescription = cntDesc,
        automationId = automationId
    )
}

/**
 * Only the loading case of the cost request is handled here, by showing a spinner. No other
 * outcome is passed to the handler.
 */
@Composable
fun navHost(uiState: TaldaRelUiState) {
    RequestStateHandler(
        uiState.costInfo.details.requestState,
        onLoading = { CircularProgressIndicator() }
    )
}

/**
 * Reacts to the save request's state: a spinner while loading, a success snackbar followed by
 * leaving the screen, or an error snackbar that keeps the user here.
 */
@Composable
fun setupSnackBar(
    uiState: TaldaRelUiState,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Strings are read through context.getString because the effect bodies run in a coroutine,
    // where stringResource cannot be called.
    val context = LocalContext.current
    val saveResult = uiState.saveInfo.details
    RequestStateHandler(
        saveResult.requestState,
        onLoading = { CircularProgressIndicator() },
        onSuccess = {
            LaunchedEffect(saveResult) {
                showSnackBar(
                    context.getString(R.string.message_marketplace_save_success),
                    SnackbarDuration.Short,
                    context.getString(R.string.label_snackbar_dismiss)
                )
                // Popping after the snackbar request returns the user to the previous screen once
                // the save has succeeded.
                navController.popBackStack()
            }
        },
        onError = {
            LaunchedEffect(saveResult) {
                showSnackBar(
                    context.getString(R.string.label_error_message),
                    SnackbarDuration.Short,
                    context.getString(R.string.label_snackbar_dismiss)
                )
            }
        }
    )
}

/**
 * Entry point for the screen. It emits the scaffold, the save-result handler and the cost-loading
 * handler in that order, all reading the same state, so each handler's spinner is emitted after
 * the scaffold.
 */
@Composable
fun upgradeScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: TaldaRelUiState,
    events: TaldaRelUserEvents
) {
    upgradeScaffold(navController, state, events)
    setupSnackBar(state, navController, showSnackBar)
    navHost(state)
}
