/*
 * Builds a consent settings screen in Jetpack Compose: three sections (consent, legitimate
 * interest, purposes), each with a header, a toggleable row and a divider, followed by a
 * cookie-settings block and an action button. ConsentSettingsScreen loads settings from the view
 * model once and stacks these parts in a scrolling column. On button click it saves, then pops the
 * back stack. Each section's row reads a flag from ConsentSettingViewModel and writes the toggled
 * value back to it, while ConsentSwitch only displays that flag. Text colour follows
 * DarkThemeChecker, and each element gets a content description and a test tag built from string
 * resources.
 */
package app.ui.lambdas

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.R
import theme.DarkThemeChecker
import buttons.ButtonStyle
import app.ui.AppScaffold as ThemedScaffold
import app.ui.AppButton as ActionButton
import app.support.appendSuffix
import app.support.joinWithUnderscore as combineTexts
import app.support.dimenToSp
import kotlinx.coroutines.launch
import app.settings.ConsentSettingViewModel
import app.ui.lambdas.ScreenHelperContent as ConsentSettingsScreenSupport
import app.ui.theme2.AppColors

/**
 * Label shown beside the consent switch in ConsentSwitchRow. It has no click handling of its own,
 * so taps land on the enclosing row's toggleable modifier. The caller passes Modifier.weight(1f),
 * and this function appends padding, semantics and a test tag to that modifier.
 */
@Composable
fun ClickableTextRow(modifier: Modifier) {
    val policyLabel = stringResource(R.string.privacy_policy)
    // policyText becomes the accessibility content description, while policyLabel is the visible
    // text.
    val policyText = combineTexts(policyLabel)

    // Only the line height is replaced in the body style. The dimension resource goes through
    // dimenToSp because TextStyle.lineHeight takes a TextUnit, while dimensionResource returns Dp.
    val textStyle = MaterialTheme.typography.bodyLarge.copy(
        lineHeight = dimenToSp(dimensionResource(2131165450))
    )

    // Determine text color based on dark mode
    val textColor = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black

    // The test tag is the concatenation of two string resources, so UI tests must look the node up
    // by that joined string. The other elements below follow the same pattern.
    Text(
        text = policyLabel,
        modifier = modifier
            .padding(end = dimensionResource(R.dimen.margin_policy1))
            .semantics { contentDescription = policyText }
            .testTag(stringResource(2131821012) + stringResource(2131826247)),
        color = textColor,
        style = textStyle
    )
}

/**
 * First settings section: a header, the consent toggle row and a divider.
 * LegitimateInterestContent and PurposesContent repeat this layout with different strings and
 * view-model flags, so a spacing change has to be made in all three.
 */
@Composable
fun ConsentSettingsContent(
    consentSettingViewModel: ConsentSettingViewModel,
) {
    val containerText = combineTexts(stringResource(R.string.consent_management))

    // The column gets its own content description. Its children keep separate descriptions because
    // mergeDescendants is not set here.
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_policy1),
                top = dimensionResource(2131165274),
                end = dimensionResource(R.dimen.margin_policy1)
            )
            .semantics { contentDescription = containerText }
            .testTag(stringResource(2131821011) + stringResource(2131826243))
    ) {
        // Header
        ConsentHeader()

        // Switch Row
        ConsentSwitchRow(consentSettingViewModel)

        // Divider
        HorizontalDivider(
            modifier = Modifier
                .padding(top = dimensionResource(2131165966)),
            thickness = dimensionResource(2131166000),
            color = AppColors.Divider
        )
    }
}

/**
 * Row that turns the consent flag on and off. The whole row is the toggleable target with
 * Role.Switch, and onValueChange writes the new value straight into consentEnabled. The switch
 * drawn inside only mirrors isSwitchOn.
 */
@Composable
fun ConsentSwitchRow(consentSettingViewModel: ConsentSettingViewModel) {
    val rowText = combineTexts(stringResource(R.string.consent_management))
    // Read once per composition and passed to both the toggleable and the switch, so the two show
    // the same value.
    val isSwitchOn = consentSettingViewModel.consentEnabled.value
    // isEnabled only feeds the test-tag label here. The toggleable keeps its default enabled =
    // true, and ConsentSwitch keeps its default isEnabled = true.
    val isEnabled = true
    val baseTitle = stringResource(R.string.mandatory_by_law)
    // With isEnabled true, the label depends only on the flag: on gives the on_state form and off
    // gives the off_state form.
    val label = buildSwitchLabel(isSwitchOn, isEnabled, baseTitle)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = isSwitchOn,
                role = Role.Switch,
                onValueChange = { consentSettingViewModel.consentEnabled.value = it }
            )
            .semantics { contentDescription = rowText }
            .testTag(stringResource(2131821014) + stringResource(2131826266))
    ) {
        // Weights 1f and 0.2f split the row width. The text gets 1/1.2, about 83 percent, and the
        // switch about 17 percent; a 360dp row, for example, gives roughly 300dp and 60dp.
        ClickableTextRow(Modifier.weight(1f))

        // The switch's test tag is the state-dependent label, so tests can check the on or off
        // state by tag.
        ConsentSwitch(
            modifier = Modifier
                .testTag(label)
                .weight(0.2f)
                .align(Alignment.CenterVertically),
            isChecked = isSwitchOn
        )
    }
}

/**
 * Title of the consent section, in titleMedium with medium weight and its own line-height
 * resource. Padding is set only on the end and bottom, since the section column supplies start and
 * top spacing.
 */
@Composable
fun ConsentHeader() {
    val headerText = combineTexts(stringResource(R.string.consent_management))
    val headerModifier = Modifier
        .padding(
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165315)
        )
        .semantics { contentDescription = headerText }
        .testTag(stringResource(2131821013) + stringResource(2131826254))
    val titleText = stringResource(R.string.consent_management)

    Text(
        text = titleText,
        modifier = headerModifier,
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Label beside the legitimate-interest switch. It has the same shape as ClickableTextRow but shows
 * the privacy_policy_1 text and uses a different test-tag prefix.
 */
@Composable
fun PrivacyPolicyItem(modifier: Modifier) {
    val policyNumberText = combineTexts(stringResource(R.string.privacy_policy_1))
    Text(
        text = stringResource(R.string.privacy_policy_1),
        modifier = modifier
            .padding(end = dimensionResource(R.dimen.margin_policy1))
            .semantics { contentDescription = policyNumberText }
            .testTag(stringResource(2131822473) + stringResource(2131826247)),
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
    )
}


/**
 * Second section, with the same header, row and divider layout as ConsentSettingsContent, but
 * driven by legitimateInterestEnabled.
 */
@Composable
fun LegitimateInterestContent(
    consentSettingViewModel: ConsentSettingViewModel,
) {
    val containerText = combineTexts(stringResource(R.string.legitimate_interest))

    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_policy1),
                top = dimensionResource(2131165274),
                end = dimensionResource(R.dimen.margin_policy1)
            )
            .semantics { contentDescription = containerText }
            .testTag(stringResource(2131822472) + stringResource(2131826243))
    ) {
        // Header
        LegitimateInterestHeader()

        // Switch Row
        LegitimateInterestSwitchRow(consentSettingViewModel)

        // Divider
        HorizontalDivider(
            modifier = Modifier
                .padding(top = dimensionResource(2131165966)),
            thickness = dimensionResource(2131166000),
            color = AppColors.Divider
        )
    }
}

/**
 * This row is fixed as disabled: isEnabled = false goes to both the toggleable and ConsentSwitch.
 * Taps therefore do nothing, and the switch is drawn in its disabled state while still showing the
 * stored value.
 */
@Composable
fun LegitimateInterestSwitchRow(consentSettingViewModel: ConsentSettingViewModel) {
    val isSwitchOn = consentSettingViewModel.legitimateInterestEnabled.value
    val isEnabled = false
    val baseTitle = stringResource(2131822476)
    // Because isEnabled is false, buildSwitchLabel always takes its off branch here, even when
    // legitimateInterestEnabled is true. For example, isSwitchOn = true still yields the off_state
    // tag.
    val label = buildSwitchLabel(isSwitchOn, isEnabled, baseTitle)
    val rowText = combineTexts(stringResource(R.string.legitimate_interest))

    // The onValueChange write below can only run if isEnabled becomes true, because the toggleable
    // ignores clicks while enabled is false.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = isSwitchOn,
                enabled = isEnabled,
                role = Role.Switch,
                onValueChange = { consentSettingViewModel.legitimateInterestEnabled.value = it }
            )
            .semantics { contentDescription = rowText }
            .testTag(stringResource(2131822475) + stringResource(2131826266))
    ) {
        PrivacyPolicyItem(Modifier.weight(1f))

        ConsentSwitch(
            modifier = Modifier
                .testTag(label)
                .weight(0.2f)
                .align(Alignment.CenterVertically),
            isChecked = isSwitchOn,
            isEnabled = isEnabled
        )
    }
}

/**
 * Same header style as ConsentHeader, with the legitimate_interest title and its own test-tag
 * prefix.
 */
@Composable
fun LegitimateInterestHeader() {
    val headerText = combineTexts(stringResource(R.string.legitimate_interest))
    val headerModifier = Modifier
        .padding(
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165315)
        )
        .semantics { contentDescription = headerText }
        .testTag(stringResource(2131822474) + stringResource(2131826254))
    val titleText = stringResource(R.string.legitimate_interest)

    Text(
        text = titleText,
        modifier = headerModifier,
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Bottom button of the screen. isSingleButton selects the label: true shows accept_selection and
 * false shows save_vendor. ConsentSettingsScreen passes isConsentMode into this parameter.
 */
@Composable
fun ConsentActionButton(
    isSingleButton: Boolean,
    onClick: () -> Unit,
) {

    val buttonText = if (isSingleButton) {
        stringResource(R.string.accept_selection)
    } else {
        stringResource(R.string.save_vendor)
    }

    // AppButton is called with positional arguments (text, modifier, ButtonStyle.FILLED, click
    // lambda, arrow icon), so their order must match its parameter list.
    ActionButton(
        buttonText,
        Modifier
            .padding(dimensionResource(R.dimen.margin_policy1))
            .semantics { }
            .testTag(stringResource(2131822097) + stringResource(2131826242)),
        ButtonStyle.FILLED,
        { onClick() },
        painterResource(R.drawable.baseline_arrow_forward_24)
    )
}

/**
 * Header of the cookie-settings block in PrivacyScreenContent, styled like the other body labels.
 */
@Composable
fun CookieSettingsLabel() {
    val headerText = stringResource(R.string.cookie_settings)
    val labelText = combineTexts(headerText)

    Text(
        text = headerText,
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.margin_policy1))
            .semantics { contentDescription = labelText }
            .testTag(stringResource(2131824988) + stringResource(2131826247)),
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Cookie block: the label plus ConsentSettingsScreenSupport, which receives the context.
 * mergeDescendants = true joins the children's semantics into one accessibility node, so the block
 * is read as a single item.
 */
@Composable
fun PrivacyScreenContent(context: Context) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_policy1),
                top = dimensionResource(R.dimen.margin_policy1),
                end = dimensionResource(R.dimen.margin_policy1)
            )
            .semantics(mergeDescendants = true) { }
            .testTag(stringResource(2131824997) + stringResource(2131826254))
    ) {
        // Header
        CookieSettingsLabel()

        ConsentSettingsScreenSupport(context)
    }
}

/**
 * Vendor heading text, with the same body style and colour rule as the policy labels. It sets its
 * own start, top and end padding rather than relying on a parent.
 */
@Composable
fun VendorListItem() {
    val vendorLabel = combineTexts(stringResource(2131825005))
    val vendorText = stringResource(2131825005)
    val isDarkMode = DarkThemeChecker.isDark()
    val topPadding = dimensionResource(2131165315)
    Text(
        text = vendorText,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_policy1),
                top = topPadding,
                end = dimensionResource(R.dimen.margin_policy1)
            )
            .semantics { contentDescription = vendorLabel }
            .testTag(stringResource(2131824997) + stringResource(2131826271)),
        color = if (isDarkMode) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Description text based on headlineSmall, overriding font size, weight W600 and line height. Size
 * and line height come from dimension resources converted with dimenToSp.
 */
@Composable
fun VendorDescription() {
    val descriptionText = stringResource(2131825007)
    val fontSize = dimenToSp(dimensionResource(2131165273))
    val lineHeight = dimenToSp(dimensionResource(2131165444))
    val topPadding = dimensionResource(2131165318)

    Text(
        text = descriptionText,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_policy1),
                top = topPadding,
                end = dimensionResource(R.dimen.margin_policy1)
            )
            .semantics { }
            .testTag(stringResource(2131824997) + stringResource(2131826251)),
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.headlineSmall.copy(
            fontSize = fontSize,
            fontWeight = FontWeight.W600,
            lineHeight = lineHeight
        )
    )
}

/**
 * Label beside the purposes switch, showing data_and_processing. The caller's weight modifier is
 * extended with padding, semantics and a test tag.
 */
@Composable
fun DataProcessingItem(modifier: Modifier) {
    val dataProcessingText = stringResource(R.string.data_and_processing)
    val policyNumberText = combineTexts(dataProcessingText)
    Text(
        text = dataProcessingText,
        modifier = modifier
            .padding(end = dimensionResource(R.dimen.margin_policy1))
            .semantics { contentDescription = policyNumberText }
            .testTag(stringResource(2131825358) + stringResource(2131826247)),
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
    )
}


/**
 * Third section, driven by purposesEnabled. PurposesContent, PurposesHeader and PurposeSwitchRow
 * all read the same string resource for the title and the descriptions.
 */
@Composable
fun PurposesContent(
    consentSettingViewModel: ConsentSettingViewModel,
) {
    val containerText = combineTexts(stringResource(2131825356))

    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_policy1),
                top = dimensionResource(2131165274),
                end = dimensionResource(R.dimen.margin_policy1)
            )
            .semantics { contentDescription = containerText }
            .testTag(stringResource(2131825357) + stringResource(2131826243))
    ) {
        // Header
        PurposesHeader()

        // Switch Row
        PurposeSwitchRow(consentSettingViewModel)

        // Divider
        HorizontalDivider(
            modifier = Modifier
                .padding(top = dimensionResource(2131165966)),
            thickness = dimensionResource(2131166000),
            color = AppColors.Divider
        )
    }
}

/**
 * Same toggle pattern as ConsentSwitchRow: the row handles taps and writes purposesEnabled, and
 * the switch only displays the value. The base title for the test-tag label is none_selected.
 */
@Composable
fun PurposeSwitchRow(consentSettingViewModel: ConsentSettingViewModel) {
    val rowText = combineTexts(stringResource(2131825356))
    val isSwitchOn = consentSettingViewModel.purposesEnabled.value
    val isEnabled = true
    val baseTitle = stringResource(R.string.none_selected)
    val label = buildSwitchLabel(isSwitchOn, isEnabled, baseTitle)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = isSwitchOn,
                role = Role.Switch,
                onValueChange = { consentSettingViewModel.purposesEnabled.value = it }
            )
            .semantics { contentDescription = rowText }
            .testTag(stringResource(2131825360) + stringResource(2131826266))
    ) {
        DataProcessingItem(Modifier.weight(1f))

        ConsentSwitch(
            modifier = Modifier
                .testTag(label)
                .weight(0.2f)
                .align(Alignment.CenterVertically),
            isChecked = isSwitchOn
        )
    }
}

/**
 * Same header style as ConsentHeader, using the purposes title string for both the visible text
 * and the description.
 */
@Composable
fun PurposesHeader() {
    val headerText = combineTexts(stringResource(2131825356))
    val headerModifier = Modifier
        .padding(
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165315)
        )
        .semantics { contentDescription = headerText }
        .testTag(stringResource(2131825359) + stringResource(2131826254))
    val titleText = stringResource(2131825356)

    Text(
        text = titleText,
        modifier = headerModifier,
        color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165452))
        ),
    )
}

/**
 * Display-only switch. Because onCheckedChange is null, the Material3 Switch does not handle input
 * itself, so taps go to the parent toggleable row and the two cannot disagree. fillMaxWidth fills
 * whatever width the caller's weight gives it. Thumb and icon colours are white in both states;
 * only the track colour changes.
 */
@Composable
fun ConsentSwitch(
    modifier: Modifier,
    isChecked: Boolean,
    isEnabled: Boolean = true,
) {
    val resolvedIsChecked = isChecked
    Switch(
        checked = resolvedIsChecked,
        onCheckedChange = null,
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = Color(0xFF03AAA0),
            checkedIconColor = Color.White,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = Color(0xFF888382),
            uncheckedIconColor = Color.White
        )
    )
}

/**
 * Builds a switch's test tag from its base title and state. It is composable because it calls
 * stringResource. The on_state text is used only when the switch is both on and enabled; every
 * other case uses off_state, and both branches then go through appendSuffix with app_name.
 * Example: on but disabled, as in the legitimate-interest row, gives the off_state form.
 */
@Composable
fun buildSwitchLabel(
    isSwitchOn: Boolean,
    isEnabled: Boolean,
    switchType: String,
): String {
    return if (isSwitchOn && isEnabled) {
        val onStateText = combineTexts(switchType, stringResource(R.string.on_state))
        appendSuffix(
            onStateText,
            stringResource(R.string.app_name)
        )
    } else {
        val offStateText = combineTexts(switchType, stringResource(R.string.off_state))
        appendSuffix(
            offStateText,
            stringResource(R.string.app_name)
        )
    }
}

/**
 * Entry composable for the screen. Back presses pop the nav back stack, settings load once when
 * the screen enters composition, and the action button saves before leaving.
 */
@Composable
fun ConsentSettingsScreen(
    navController: NavController,
    context: Context,
    consentSettingViewModel: ConsentSettingViewModel,
    isConsentMode: Boolean
) {
    // This scope is tied to the composition, so work launched from it is cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // With enabled = true, this handler takes every back press while the screen is shown. It only
    // pops the back stack and does not call saveConsentSettings.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }

    // Keyed on Unit, so loading runs once per entry into composition and not on recomposition. It
    // runs in a coroutine, so the switches first render with whatever values the view model
    // already holds.
    LaunchedEffect(Unit) {
        consentSettingViewModel.loadConsentSettings(context)
    }

    ThemedScaffold(
        topBar = {
            ConsentSettingsTopBar(navController, isConsentMode)
        }
    ) {
        // verticalScroll lets the three sections, the cookie block and the button scroll together
        // when they are taller than the screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            ConsentSettingsContent(consentSettingViewModel)
            LegitimateInterestContent(consentSettingViewModel)
            PurposesContent(consentSettingViewModel)
            PrivacyScreenContent(context)
            // isConsentMode becomes isSingleButton, which picks the button label.
            ConsentActionButton(isConsentMode) {
                // Save and pop run in order inside one coroutine, so navigation happens only after
                // saveConsentSettings returns. If it throws, popBackStack is skipped.
                coroutineScope.launch {
                    consentSettingViewModel.saveConsentSettings(context)
                    navController.popBackStack()
                }
            }
        }
    }
}
