/*
 * Builds the app settings screen in Compose from stacked sections in a scrolling column. On entry,
 * AppSettingsScreen logs a screen event, checks the device's biometric capability and writes the
 * result into LoginViewModel, and asks BiometricSettingsViewModel to refresh its flag. Each of
 * these steps runs once per entry, not on every redraw. The biometric row appears only when the
 * feature config is enabled and the device status allows it. Its on/off state lives in the view
 * model's checkingState, which is handed to SwitchChangeAction. The help paragraph is an annotated
 * string whose link span is passed with the click to HelpTextClickAction.
 */
package app.settings3

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.appinfo.AppVersionInfo
import app.moremenu.actions.trackLoggedStateEvent
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import app.ui.LoadingDialog
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.userlogin.flow.LoginViewModel
import biometric.BiometricSettingsViewModel
import coil3.compose.k_2
import app.support.automationTag

/**
 * Keeps the system back action and three one-time effects, each keyed on Unit, so they rerun only
 * when the screen re-enters composition. Each effect runs in its own coroutine, so the code sets
 * no completion order between them.
 */
@Composable
fun AppSettingsScreen(
    navController: NavHostController,
    appSettingViewModel: BiometricSettingsViewModel,
    userViewModel: LoginViewModel
) {
    DisposableEffect(Unit) {
        onDispose { }
    }

    // Read once per composition, then used by the launch check, the row's visibility test and the
    // app info section.
    val context: Context = LocalContext.current

    // Always enabled, so system back pops the back stack just like the top bar's back button.
    BackHandler(true) {
        navController.popBackStack()
    }

    // Passes the preference state value as it is when the effect starts, plus two label variants
    // and a path and name; the choice between the labels is left to trackLoggedStateEvent.
    LaunchedEffect(Unit) {
        trackLoggedStateEvent(
            appSettingViewModel.userPreferenceStateAlias.value,
            "User Menu (unknown): App Settings Screen",
            "User Menu (known): App Settings Screen",
            "Menu/AppSettings",
            "AppSettings"
        )
    }
    // Only a device that can authenticate right now keeps the biometric flag on
    LaunchedEffect(Unit) {
        // Status is read once here at launch; the layout below reads it again on each
        // recomposition.
        val biometricStatus = BiometricManager.from(context).canAuthenticate()
        when (biometricStatus) {
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> userViewModel.setBiometricAuthenticated(
                false
            )

            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> userViewModel.setBiometricAuthenticated(
                false
            )

            BiometricManager.BIOMETRIC_SUCCESS -> userViewModel.setBiometricAuthenticated(true)

            // Besides clearing the flag, replaces biometricState with a copy whose enrollPrompt is
            // false; assigning a new object is what lets observers of that state see the change.
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                userViewModel.setBiometricAuthenticated(false)
                userViewModel.biometricState.value =
                    userViewModel.biometricState.value.copy(enrollPrompt = false)
            }

            // These three errors only clear the flag. The when has no else, so a status code not
            // listed here leaves the flag as it was.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> userViewModel.setBiometricAuthenticated(
                false
            )
        }
    }

    // Runs separately from the capability check above, so it may finish before or after the flag
    // is set there.
    LaunchedEffect(Unit) {
        appSettingViewModel.refreshBiometricFlag()
    }

    ThemedScaffoldHelper.showThemedScaffold(
        topButtonBarContent = {
            ShipperDetailsSection(
                type = AutomationStrings.joinWithUnderscore(stringResource(R.string.moremenu_appsettings_appsettings)),
                subType = AutomationStrings.joinWithUnderscore(stringResource(R.string.moremenu_appsettings_title)),
                imageId = painterResource(R.drawable.ic_help_headphone),
                title = stringResource(R.string.moremenu_appsettings_title),
                onBackClick = { navController.popBackStack() },
                backButtonContentDescription = stringResource(R.string.backbuttoncontentdescription),
                contentDescription = stringResource(R.string.user_myrates)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = k_2.c(Modifier)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {

            // In dark theme only, a divider separates the top bar from the content.
            if (isDarkTheme()) {
                HorizontalDivider(
                    thickness = dimensionResource(R.dimen.divider_thickness),
                    color = AppColors.DarkDivider
                )
            }

            // Example: BIOMETRIC_ERROR_HW_UNAVAILABLE passes both the outer and the inner test, so
            // the row shows. BIOMETRIC_ERROR_NONE_ENROLLED passes the outer test but not the inner
            // one, so the row is hidden. If the feature config is disabled, the row is never
            // shown.
            if (appSettingViewModel.featureConfig.isEnabled()) {
                val biometricStatus = BiometricManager.from(context).canAuthenticate()
                if (biometricStatus != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED &&
                    biometricStatus != BiometricManager.BIOMETRIC_STATUS_UNKNOWN
                ) {
                    if (biometricStatus == BiometricManager.BIOMETRIC_SUCCESS || biometricStatus == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                        BiometricSettingRow(
                            userViewModel,
                            context,
                            appSettingViewModel,
                            appSettingViewModel.checkingState
                        )
                    }
                }
            }

            // The order of these calls is the top-to-bottom order of the sections on screen.
            ContactUsItem()
            AnnotatedHelpText()
            LegalItem()
            PrivacyItem()
            AppInfoSection(context)
            HelpItem(navController)

            // The dialog stays while loadingStateAlias is true. Its dismiss callback sets the
            // value to false, which removes the dialog on the next recomposition.
            if (appSettingViewModel.loadingStateAlias.value) {
                LoadingDialog { appSettingViewModel.loadingStateAlias.value = false }
            }
        }
    }
}

/**
 * Draws a card holding the biometric toggle. checkedState is the same MutableState the screen
 * passes from the settings view model, so reading its value here makes the card recompose whenever
 * the toggle action changes it.
 */
@Composable
fun BiometricSettingRow(
    viewModel: LoginViewModel,
    context: Context,
    appSettingViewModel: BiometricSettingsViewModel,
    checkedState: MutableState<Boolean>
) {
    val coroutineScope = rememberCoroutineScope()
    viewModel.userDataPreference.value.bioFlagStatus.toBoolean()
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = dimensionResource(R.dimen.card_elevation)
    )

    val modifier1 = k_2.c(Modifier).fillMaxWidth()
    Card(
        colors = colors,
        elevation = elevation,
        modifier = modifier1.padding(
            start = dimensionResource(R.dimen.padding_default),
            top = dimensionResource(R.dimen.padding_default),
            end = dimensionResource(R.dimen.padding_default),
            bottom = dimensionResource(R.dimen.padding_bottom)
        )
    ) {
        val isChecked = checkedState.value
        // Keyed on all five inputs, so the same action object survives recompositions and is
        // rebuilt only when one of them changes.
        val onCheckedChange = remember(context, viewModel, appSettingViewModel, checkedState, coroutineScope) { SwitchChangeAction(checkedState, appSettingViewModel, context, coroutineScope, viewModel) }

        // The whole row toggles the setting; the switch itself only mirrors the state
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .toggleable(
                    value = isChecked,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_default),
                    vertical = dimensionResource(R.dimen.padding_bottom)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and the switch share the same description text, so screen readers announce
            // both the same way.
            val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.biometric_toggle_description))
            val switchDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.biometric_toggle_description))
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint follows the theme; the icon description reuses the toggle description.
                Icon(
                    painter = painterResource(R.drawable.ic_fingerprint),
                    contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.biometric_toggle_description)),
                    modifier = Modifier.automationTag(R.string.automation_icon, stringResource(R.string.biometric_icon_tag)),
                    tint = if (isDarkTheme()) AppColors.OnDarkContent else AppColors.PrimaryContent
                )

                Text(
                    text = stringResource(R.string.moremenu_appsettings_faceid_toggle_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacer_small)
                        )
                        .semantics { contentDescription = titleDescription }
                        .automationTag(R.string.automation_text_label, stringResource(R.string.biometric_title_tag)),
                    color = if (isDarkTheme()) AppColors.OnDarkContent else AppColors.SecondaryContent,
                )
            }
            // With onCheckedChange set to null the Switch only draws the state and reacts to no
            // taps, so one tap can never reach the action twice.
            Switch(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics { contentDescription = switchDescription }
                    .automationTag(R.string.automation_switch, stringResource(R.string.biometric_switch_tag)),
                checked = checkedState.value,
                onCheckedChange = null,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.SwitchCheckedTrack,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.Gray
                ),
            )
        }
    }
}

/**
 * Builds one paragraph in three styled parts: prefix, underlined link, suffix. ClickableText
 * reports the tapped character offset to the click action, which is built from the context, the
 * link text and the finished annotated string.
 */
@Composable
fun AnnotatedHelpText() {
    val context = LocalContext.current
    val linkText = stringResource(R.string.help_text_link)

    // The link annotation is popped right after the link text
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(color = if (isDarkTheme()) AppColors.OnDarkBodyText else AppColors.PrimaryContent)) {
            append(stringResource(R.string.help_text_prefix) + " ")
        }
        // The annotation uses the link text as both its tag and its value. Because it is popped
        // right after the link, its range covers only the link text. For example, with prefix
        // "A", link "Bc" and suffix "D", the text is "A Bc D" and the annotation covers offsets 2
        // to 4.
        pushStringAnnotation(tag = linkText, annotation = linkText)
        // The link colour uses the opposite test from the surrounding text: LinkText in light
        // theme, OnDarkContent in dark.
        withStyle(
            SpanStyle(
                color = if (!isDarkTheme()) AppColors.LinkText else AppColors.OnDarkContent,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(linkText)
        }
        pop()
        // The leading space here matches the trailing space added after the prefix, so the link
        // stands apart on both sides.
        withStyle(SpanStyle(color = if (isDarkTheme()) AppColors.OnDarkBodyText else AppColors.PrimaryContent)) {
            append(" ")
            append(stringResource(R.string.help_text_suffix))
        }
    }

    // The spoken description uses a separate link-description string instead of the visible link
    // text, so what a screen reader says can differ from what is shown.
    val helpDescription = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.help_text_prefix) + " " +
            stringResource(R.string.help_text_link_description) + " " +
            stringResource(R.string.help_text_suffix)
    )

    val modifier = k_2.c(Modifier)
        .padding(
            start = dimensionResource(R.dimen.padding_default),
            end = dimensionResource(R.dimen.padding_default),
            bottom = dimensionResource(R.dimen.padding_bottom)
        )
        .semantics { contentDescription = helpDescription }
        .automationTag(R.string.automation_link_text, stringResource(R.string.help_text_tag))
    // The line height comes from a dp resource, and dpToSp converts it to sp as text line height
    // requires.
    val style = MaterialTheme.typography.bodyMedium.copy(
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
    )

    // AnnotatedString compares by content, so rebuilding an identical string on recomposition
    // keeps the remembered click action.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style,
        onClick = remember(annotatedText, linkText, context) { HelpTextClickAction(context, linkText, annotatedText) }
    )
}

/**
 * Shows the Contact Us title as a heading. The second semantics block adds the heading flag on top
 * of the description set by the first, so both apply.
 */
@Composable
fun ContactUsItem() {
    val contactUsDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.pushnotification_contact_us))
    Text(
        text = stringResource(R.string.pushnotification_contact_us),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.padding_default),
                top = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
                bottom = dimensionResource(R.dimen.padding_bottom)
            )
            .semantics { contentDescription = contactUsDescription }
            .automationTag(R.string.automation_text, stringResource(R.string.contact_us_tag))
            .semantics { heading() },
        color = if (isDarkTheme()) AppColors.OnDarkContent else AppColors.PrimaryContent,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        )
    )
}

/**
 * Shows the privacy title in body style; unlike the Help item it has no click handler.
 */
@Composable
fun PrivacyItem() {
    val privacyDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.moremenu_appsettings_privacytitle))
    Text(
        text = stringResource(R.string.moremenu_appsettings_privacytitle),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.padding_default),
                top = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
                bottom = dimensionResource(R.dimen.padding_bottom)
            )
            .semantics { contentDescription = privacyDescription }
            .automationTag(R.string.automation_text, stringResource(R.string.privacy_tag)),
        color = if (isDarkTheme()) AppColors.OnDarkContent else AppColors.PrimaryContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
        )
    )
}

/**
 * Pads a column with the shared section spacing and hands the context to AppVersionInfo for the
 * version content.
 */
@Composable
fun AppInfoSection(
    context: Context
) {
    Column(
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.padding_default),
                top = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
                bottom = dimensionResource(R.dimen.padding_bottom)
            )
    ) {
        AppVersionInfo(context)
    }
}

/**
 * Shows an underlined, centred Help label that acts as a button. The click action is remembered
 * per navController. No colour is set here, unlike the sibling sections, so the text takes the
 * default colour of the current theme.
 */
@Composable
fun HelpItem(navController: NavController) {
    val helpDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.moremenu_appsettings_helptitle))
    Text(
        text = stringResource(R.string.moremenu_appsettings_helptitle),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.padding_default),
                top = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
                bottom = dimensionResource(R.dimen.padding_bottom)
            )
            .clickable(onClick = remember(navController) { HelpClickAction(navController) })
            .semantics { contentDescription = helpDescription }
            .automationTag(R.string.automation_button, stringResource(R.string.help_tag)),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Has the same structure and heading semantics as ContactUsItem, with the legal title and tag.
 */
@Composable
fun LegalItem() {
    val legalDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.shipping_legal))
    Text(
        text = stringResource(R.string.shipping_legal),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.padding_default),
                top = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
                bottom = dimensionResource(R.dimen.padding_bottom)
            )
            .semantics { contentDescription = legalDescription }
            .automationTag(R.string.automation_text, stringResource(R.string.legal_tag))
            .semantics { heading() },
        color = if (isDarkTheme()) AppColors.OnDarkContent else AppColors.PrimaryContent,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        )
    )
}
