/*
 * Builds the Compose UI for the privacy and consent block of a sign-in screen. PrivacyContent
 * reads LoginViewModel's visibility flags and stacks animated sections, each shown or hidden on
 * its own. Checkbox rows read a checked/hasError pair from a view-model state and send toggles and
 * label taps back through view-model callbacks, so the view model owns the checked state and the
 * UI only draws it. Link rows share one pattern: buildLinkText makes underlined text followed by
 * an "inlineContent" placeholder, and iconTextContent supplies the icon that fills that
 * placeholder. Both the text and the icon open the URL through OpenLinkAction. Colors switch on
 * isDarkTheme, and error state overrides them with AppColors.Error.
 */
package app.signup3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import theme.isDarkTheme
import app.support.AppConfig
import core.LocaleHelper
import app.support.accessibilityLabel
import app.support.dpToSp
import app.support.testTagOf
import links.SupportLinks
import app.ui.theme2.AppColors
import viewmodel.LoginViewModel
import java.util.Locale

/**
 * Heading text placed above the notice and rights links inside the California block of
 * PrivacyContent. Its color follows the theme, and its line height comes from a dimension resource
 * converted to sp with dpToSp, because TextStyle line height takes a TextUnit, not a Dp.
 */
@Composable
fun ContactSection() {
    Text(
        text = stringResource(2131821228),
        modifier = Modifier
            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165390))
            .testTag(testTagOf(stringResource(2131821229), stringResource(2131826271))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Renders the California privacy rights link. The URL comes from AppConfig.userLocale rather than
 * from the parameters, so it follows the user's locale even when the app locale differs.
 */
@Composable
fun CaliforniaPrivacyRights(linkColor: Color, localeTag: String) {
    val locale = LocaleHelper.toLocale(AppConfig.userLocale)
    // Country then language, for example Locale("en", "US") gives "us/en". Only the "us" branch
    // below appends this path to AppConfig.baseUrl.
    val countryPath = "${locale.country.lowercase(Locale.ROOT)}/${locale.language}"
    val language = locale.language.lowercase(Locale.ROOT)
    val country = locale.country.lowercase(Locale.ROOT)
    // Only the countries "us" and "pr" get a URL, and "pr" only for the languages "en" and "es".
    // For example, es_PR picks the fixed Spanish address and fr_PR falls to "". An empty URL still
    // renders the link, but OpenLinkAction then ignores the tap.
    val url: String = when (country) {
        "us" -> AppConfig.baseUrl + countryPath +
            "/support/shipping-support/legal-terms-conditions/california-privacy-rights.page"
        "pr" -> when (language) {
            "en" -> "https://www.shipper.example/us/en/support/shipping-support/legal-terms-conditions/california-privacy-rights.page"
            "es" -> "https://es-us.shipper.example/us/es/support/shipping-support/legal-terms-conditions/california-privacy-rights.page"
            else -> ""
        }
        else -> ""
    }
    val context = LocalContext.current
    val linkLabel = accessibilityLabel(stringResource(2131823719))
    // The URL passed here only becomes a string annotation. Opening it is left to the clickable
    // modifier and the icon's click handler below.
    val linkText = buildLinkText(link = url, trailingText = stringResource(2131821230), color = linkColor)

    // Both the whole text and the inline icon call OpenLinkAction with the same URL, so tapping
    // either one opens the page.
    Text(
        text = linkText,
        modifier = Modifier
            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165317))
            .clickable { OpenLinkAction(context, url) }
            .semantics { contentDescription = linkLabel }
            .testTag(testTagOf(stringResource(2131821229), stringResource(2131826255))),
        fontSize = MaterialTheme.typography.titleMedium.fontSize,
        fontWeight = FontWeight.W600,
        inlineContent = iconTextContent(
            iconCntDesc = stringResource(2131821231),
            testTagIcon = stringResource(2131821227),
            onIconClicked = { OpenLinkAction(context, url) }
        )
    )
}

/**
 * Opens the URL with an ACTION_VIEW intent, so the system picks an app that can show it. An empty
 * URL, such as the fallback in CaliforniaPrivacyRights, is skipped, so nothing is launched.
 */
private fun OpenLinkAction(context: Context, url: String) {
    if (url.isNotEmpty()) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * Marketing opt-in row. The whole Row is toggleable with Role.Checkbox, so a tap anywhere on it,
 * and the accessibility checkbox action, reaches viewModel.onMarketingOptInChecked with the
 * inverted value.
 */
@Composable
fun MarketingOptInSection(viewModel: LoginViewModel) {
    // Read from the view model on each composition. The Checkbox below only reflects this value
    // and never changes it itself.
    val checked = viewModel.marketingOptInState.value.checked
    val label = accessibilityLabel(stringResource(2131823954))
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165317))
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { viewModel.onMarketingOptInChecked(it) }
            ),
        verticalAlignment = Alignment.Top
    ) {
        // This row has no error state, unlike the other checkbox rows, so it always uses the
        // checked color for the current theme with a white checkmark.
        val colors = CheckboxDefaults.colors(
            checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
            checkmarkColor = AppColors.White
        )
        // onCheckedChange = null makes the Checkbox display-only, so taps go to the Row's
        // toggleable. Giving it a handler would make it a second click target with its own
        // semantics.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = label }
                .testTag(testTagOf(stringResource(2131823955), stringResource(2131826244))),
            enabled = true,
            colors = colors
        )
        // The label sits inside the toggleable Row but carries its own clickable modifier.
        ManagePreferencesLink(viewModel)
    }
}

/**
 * Label for the marketing opt-in row. Its clickable handles taps on the text before the parent
 * Row's toggleable sees them, so a tap on the label calls onMarketingOptInLabelClicked with the
 * shown string instead of toggling the checkbox.
 */
@Composable
fun ManagePreferencesLink(viewModel: LoginViewModel) {
    val textColor = if (isDarkTheme()) AppColors.TextPrimaryDark else AppColors.TextPrimary
    val text = stringResource(2131823954)
    Text(
        text = text,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659))
            .testTag(testTagOf(stringResource(2131823955), ""))
            .clickable { viewModel.onMarketingOptInLabelClicked(text) }
            .testTag(testTagOf(stringResource(2131823955), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = textColor,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Consent checkbox row. It follows the same toggleable-Row, display-only-Checkbox pattern as
 * MarketingOptInSection, and adds an error state taken from consentOptionState.
 */
@Composable
fun ConsentOptionSection(viewModel: LoginViewModel) {
    val state = viewModel.consentOptionState
    val checked = state.value.checked
    val hasError = state.value.hasError
    val label = accessibilityLabel(stringResource(2131820673))
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165390))
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { viewModel.onConsentOptionChecked(it) }
            ),
        verticalAlignment = Alignment.Top
    ) {
        // With hasError set, only uncheckedColor is overridden with Error, so a box that is
        // checked and in error draws with the default checked color. Without an error, the themed
        // checked colors apply.
        val colors = if (hasError) {
            CheckboxDefaults.colors(uncheckedColor = AppColors.Error)
        } else {
            CheckboxDefaults.colors(
                checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                checkmarkColor = AppColors.White
            )
        }
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = label }
                .testTag(testTagOf(stringResource(2131824994), stringResource(2131826244))),
            enabled = true,
            colors = colors
        )
        // hasError is passed on so the label text turns red together with the box.
        ConsentLink(viewModel, hasError)
    }
}

/**
 * Renders the privacy notice link. localeTag is expected in the "country/language" form that
 * PrivacyContent builds, so "us/en" gives baseUrl +
 * "us/en/support/shipping-support/legal-terms-conditions/privacy-notice.page". startPadding lets
 * the two call sites indent the link differently.
 */
@Composable
fun PrivacyNotice(linkColor: Color, startPadding: Dp, localeTag: String) {
    val url = AppConfig.baseUrl + localeTag +
        "/support/shipping-support/legal-terms-conditions/privacy-notice.page"
    val context = LocalContext.current
    val linkLabel = accessibilityLabel(stringResource(2131823719))
    val linkText = buildLinkText(link = url, trailingText = stringResource(2131826706), color = linkColor)

    Text(
        text = linkText,
        modifier = Modifier
            .padding(start = startPadding, top = dimensionResource(2131165398))
            .clickable { OpenLinkAction(context, url) }
            .semantics { contentDescription = linkLabel }
            .testTag(testTagOf(stringResource(2131824994), stringResource(2131826255))),
        fontSize = MaterialTheme.typography.titleMedium.fontSize,
        fontWeight = FontWeight.W600,
        inlineContent = iconTextContent(
            iconCntDesc = stringResource(2131825000),
            testTagIcon = stringResource(2131824989),
            onIconClicked = { OpenLinkAction(context, url) }
        )
    )
}

/**
 * Label for the consent row. An error takes priority over the theme, so hasError = true gives
 * Error in both light and dark mode. A tap on the text calls onConsentOptionLabelClicked rather
 * than toggling the row.
 */
@Composable
fun ConsentLink(viewModel: LoginViewModel, hasError: Boolean) {
    val textColor = if (hasError) {
        AppColors.Error
    } else if (isDarkTheme()) {
        AppColors.TextPrimaryDark
    } else {
        AppColors.TextPrimary
    }
    val text = stringResource(2131820673)
    Text(
        text = text,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659))
            .testTag(testTagOf(stringResource(2131826005), ""))
            .clickable { viewModel.onConsentOptionLabelClicked(text) }
            .testTag(testTagOf(stringResource(2131824994), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = textColor,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Generic help link whose URL is given by the caller. PrivacyContent passes
 * SupportLinks.supportUrl() and shows this link whenever the preferences content is hidden.
 */
@Composable
fun SupportLink(linkColor: Color, url: String) {
    val context = LocalContext.current
    val linkLabel = accessibilityLabel(stringResource(2131823719))
    val linkText = buildLinkText(link = url, trailingText = stringResource(2131826719), color = linkColor)

    Text(
        text = linkText,
        modifier = Modifier
            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165275))
            .clickable { OpenLinkAction(context, url) }
            .semantics { contentDescription = linkLabel }
            .testTag(testTagOf(stringResource(2131821406), stringResource(2131826255))),
        fontSize = MaterialTheme.typography.titleMedium.fontSize,
        fontWeight = FontWeight.W600,
        inlineContent = iconTextContent(
            iconCntDesc = stringResource(2131826326),
            testTagIcon = stringResource(2131826325),
            onIconClicked = { OpenLinkAction(context, url) }
        )
    )
}

/**
 * Centered, full-width footer text. Its font size and line height both come from dimension
 * resources converted to sp, so they follow those dimensions rather than the typography scale.
 */
@Composable
fun FooterSection() {
    Text(
        text = stringResource(2131826725),
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165390),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165390)
            )
            .testTag(testTagOf(stringResource(2131823786), stringResource(2131826271)))
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Root of the privacy block. Every flag comes from viewModel.visibilityState, and each section
 * sits in its own AnimatedVisibility, so it slides in or out on its own when its flag changes.
 */
@Composable
fun PrivacyContent(viewModel: LoginViewModel) {
    // The same link color is passed to every link composable here, so all the links share one
    // themed color.
    val linkColor = if (isDarkTheme()) AppColors.LinkDark else AppColors.Link
    val visibility = viewModel.visibilityState.value
    // Built from AppConfig.appLocale, not userLocale, for example "us/en". It is passed as the
    // localeTag of both PrivacyNotice call sites.
    val countryPath = "${LocaleHelper.toLocale(AppConfig.appLocale).country.lowercase(Locale.ROOT)}/" +
        LocaleHelper.toLocale(AppConfig.appLocale).language
    // The user's locale, used only to look up the country entry for the marketing-preferences
    // check.
    val userLocale = LocaleHelper.toLocale(AppConfig.userLocale)
    // findCountry can return null, for example when the user's country has no entry in
    // AppConfig.countries. The effect below treats that case as not supported.
    val country = LocaleHelper.findCountry(userLocale.country, AppConfig.countries)
    val context = LocalContext.current

    // Tells the view model whether the user's country supports marketing preferences.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this composable enters composition, not on
        // every recomposition. The support flag is only pushed when marketing consent is
        // available, and a null country sends false.
        if (viewModel.marketingConsentState.value.isAvailable) {
            viewModel.setMarketingPreferencesSupported(country?.isMarketingPreferencesSupported ?: false)
        }
    }

    Column(modifier = Modifier) {
        // Read once per composition from the same visibility snapshot, so the divider condition
        // and the sections below agree within a frame.
        val showPreferences = visibility.showPreferences
        val showPrivacyNotice = visibility.showPrivacyNotice
        val showCaliforniaPrivacy = visibility.showCaliforniaPrivacy

        // The support link and the preferences content are mutually exclusive: exactly one of them
        // is visible at a time.
        androidx.compose.animation.AnimatedVisibility(visible = !showPreferences) {
            SupportLink(linkColor, SupportLinks.supportUrl())
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showUta) {
            UtaLink(linkColor)
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showProfileOption) {
            ProfileOptionSection(viewModel)
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showSelectableOption) {
            SelectableOption(viewModel)
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showExtraOption) {
            ExtraOptionSection(viewModel)
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showMarketingOptIn) {
            MarketingOptInSection(viewModel)
        }
        // A plain if, not animated, so the divider appears or disappears at once whenever at least
        // one of the California, consent or privacy notice sections may show below it.
        if (showCaliforniaPrivacy || visibility.showConsentOption || showPrivacyNotice) {
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165390)
                ),
                thickness = dimensionResource(2131165278),
                color = AppColors.Divider
            )
        }
        // The California block carries its own privacy notice between the contact heading and the
        // rights link.
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showCaliforniaPrivacy) {
            Column(modifier = Modifier) {
                ContactSection()
                PrivacyNotice(linkColor, dimensionResource(2131165318), countryPath)
                CaliforniaPrivacyRights(linkColor, countryPath)
            }
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showPreferences) {
            PreferencesContent(context, viewModel)
        }
        androidx.compose.animation.AnimatedVisibility(visible = visibility.showConsentOption) {
            ConsentOptionSection(viewModel)
        }
        // The standalone notice is suppressed while the California block is shown, so the notice
        // never appears twice. With both flags true, only the copy inside the California block is
        // drawn; with only showPrivacyNotice true, this one shows, with a different start padding.
        androidx.compose.animation.AnimatedVisibility(visible = !showCaliforniaPrivacy && showPrivacyNotice) {
            PrivacyNotice(linkColor, dimensionResource(2131165382), countryPath)
        }
        // The error row needs isErrorVisible to be true and the preferences content to be hidden.
        // visibilityState is read again here, but within one composition it gives the same value
        // as the visibility snapshot above.
        androidx.compose.animation.AnimatedVisibility(
            visible = viewModel.isErrorVisible.value && !viewModel.visibilityState.value.showPreferences
        ) {
            HeaderRow()
        }
    }
}

/**
 * Error row: an icon followed by red error text. The Text has its own content description, so
 * screen readers announce that label rather than the raw string.
 */
@Composable
fun HeaderRow() {
    val label = accessibilityLabel(stringResource(2131826342))
    Row(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165317))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(2131231391),
            contentDescription = stringResource(2131822864),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(2131826807),
            modifier = Modifier
                .padding(start = dimensionResource(2131165394))
                .semantics { contentDescription = label }
                .testTag(testTagOf(stringResource(2131826343), stringResource(2131826254))),
            color = AppColors.Error,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Profile consent checkbox row. It uses the same pattern and error coloring as
 * ConsentOptionSection, backed by profileOptionState and onProfileOptionChecked, with ConsentText
 * as its label.
 */
@Composable
fun ProfileOptionSection(viewModel: LoginViewModel) {
    val state = viewModel.profileOptionState
    val checked = state.value.checked
    val hasError = state.value.hasError
    val label = accessibilityLabel(stringResource(2131820674))
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165317))
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { viewModel.onProfileOptionChecked(it) }
            ),
        verticalAlignment = Alignment.Top
    ) {
        val colors = if (hasError) {
            CheckboxDefaults.colors(uncheckedColor = AppColors.Error)
        } else {
            CheckboxDefaults.colors(
                checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                checkmarkColor = AppColors.White
            )
        }
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = label }
                .testTag(testTagOf(stringResource(2131821406), stringResource(2131826244))),
            enabled = true,
            colors = colors
        )
        ConsentText(viewModel, hasError)
    }
}

/**
 * Another checkbox row of the same shape, backed by selectableOptionState and
 * onSelectableOptionChecked, with AdditionalConsentText as its label.
 */
@Composable
fun SelectableOption(viewModel: LoginViewModel) {
    val state = viewModel.selectableOptionState
    val checked = state.value.checked
    val hasError = state.value.hasError
    val label = accessibilityLabel(stringResource(2131820676))
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165317))
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { viewModel.onSelectableOptionChecked(it) }
            ),
        verticalAlignment = Alignment.Top
    ) {
        val colors = if (hasError) {
            CheckboxDefaults.colors(uncheckedColor = AppColors.Error)
        } else {
            CheckboxDefaults.colors(
                checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                checkmarkColor = AppColors.White
            )
        }
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = label }
                .testTag(testTagOf(stringResource(2131820677), stringResource(2131826244))),
            enabled = true,
            colors = colors
        )
        AdditionalConsentText(viewModel, hasError)
    }
}

/**
 * Renders the agreement PDF link. The path comes from SupportLinks.localePath for
 * AppConfig.appLocale. showIcon switches between two layouts: a centered one with a fixed-size
 * font and its own icon slot, or the default start-aligned typography layout that uses the shared
 * icon. PrivacyContent uses the default, false.
 */
@Composable
fun UtaLink(linkColor: Color, showIcon: Boolean = false) {
    val url = AppConfig.baseUrl + "assets/resources/webcontent/" +
        SupportLinks.localePath(LocaleHelper.toLocale(AppConfig.appLocale)) + "/UTA.pdf"
    val context = LocalContext.current
    val linkLabel = accessibilityLabel(stringResource(2131823719))
    val iconPadding = Modifier
        .fillMaxWidth()
        .padding(start = dimensionResource(2131165318), top = dimensionResource(2131166002))
    val textPadding = Modifier
        .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165317))
    val linkText = buildLinkText(
        link = url,
        trailingText = stringResource(if (showIcon) 2131826651 else 2131826951),
        color = linkColor
    )
    // clickable comes before the padding, so the padded area also accepts taps. The padding is
    // chosen last through then, so it depends on showIcon.
    val modifier = Modifier
        .clickable { OpenLinkAction(context, url) }
        .semantics { contentDescription = linkLabel }
        .testTag(testTagOf(stringResource(2131820677), stringResource(2131826255)))
        .then(if (!showIcon) textPadding else iconPadding)
    // showIcon also switches the label string resource, the alignment and the font size.
    val textAlign = if (showIcon) TextAlign.Center else TextAlign.Start
    val fontSize = if (showIcon) {
        dpToSp(dimensionResource(2131165276))
    } else {
        MaterialTheme.typography.titleMedium.fontSize
    }
    // The key "inlineContent" has to match the id that buildLinkText appends, or the placeholder
    // renders empty. The showIcon branch uses a different placeholder size and no tint, so the
    // icon takes the ambient content color instead of the link color.
    val inlineContent: Map<String, InlineTextContent> = if (showIcon) {
        val testTagIcon = stringResource(2131823291)
        val onIconClicked = { OpenLinkAction(context, url) }
        mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(
                    width = dpToSp(dimensionResource(2131165435)),
                    height = dpToSp(dimensionResource(2131165435)),
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
                )
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(testTagIcon)
                        .clickable(onClick = onIconClicked)
                )
            }
        )
    } else {
        // The non-icon layout uses the shared helper, which tints the icon with the theme link
        // color and adds a content description.
        iconTextContent(
            iconCntDesc = stringResource(2131826869),
            testTagIcon = stringResource(2131823291),
            onIconClicked = { OpenLinkAction(context, url) }
        )
    }

    Text(
        text = linkText,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = FontWeight.W600,
        textAlign = textAlign,
        inlineContent = inlineContent
    )
}

/**
 * Optional consent checkbox row, backed by extraOptionState and onExtraOptionChecked. Its top
 * padding resource differs from the other rows, and OptionalConsentText is its label.
 */
@Composable
fun ExtraOptionSection(viewModel: LoginViewModel) {
    val state = viewModel.extraOptionState
    val checked = state.value.checked
    val hasError = state.value.hasError
    val label = accessibilityLabel(stringResource(2131820678))
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165398))
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { viewModel.onExtraOptionChecked(it) }
            ),
        verticalAlignment = Alignment.Top
    ) {
        val colors = if (hasError) {
            CheckboxDefaults.colors(uncheckedColor = AppColors.Error)
        } else {
            CheckboxDefaults.colors(
                checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                checkmarkColor = AppColors.White
            )
        }
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = label }
                .testTag(testTagOf(stringResource(2131821407), stringResource(2131826244))),
            enabled = true,
            colors = colors
        )
        OptionalConsentText(viewModel, hasError)
    }
}

/**
 * Label for ProfileOptionSection. An error turns it red whatever the theme, and a tap sends the
 * shown text to onProfileOptionLabelClicked instead of toggling the row.
 */
@Composable
fun ConsentText(viewModel: LoginViewModel, hasError: Boolean) {
    val textColor = if (hasError) {
        AppColors.Error
    } else if (isDarkTheme()) {
        AppColors.TextPrimaryDark
    } else {
        AppColors.TextPrimary
    }
    val text = stringResource(2131820674)
    Text(
        text = text,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659))
            .testTag(testTagOf(stringResource(2131826005), ""))
            .clickable { viewModel.onProfileOptionLabelClicked(text) }
            .testTag(testTagOf(stringResource(2131821406), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = textColor,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Label for SelectableOption. It uses the same color precedence, with an error overriding the
 * theme, and reports taps through onSelectableOptionLabelClicked.
 */
@Composable
fun AdditionalConsentText(viewModel: LoginViewModel, hasError: Boolean) {
    val textColor = if (hasError) {
        AppColors.Error
    } else if (isDarkTheme()) {
        AppColors.TextPrimaryDark
    } else {
        AppColors.TextPrimary
    }
    val text = stringResource(2131820676)
    Text(
        text = text,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659))
            .testTag(testTagOf(stringResource(2131826005), ""))
            .clickable { viewModel.onSelectableOptionLabelClicked(text) }
            .testTag(testTagOf(stringResource(2131820677), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = textColor,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Label for ExtraOptionSection. The color is red on error and themed otherwise, and taps go to
 * onExtraOptionLabelClicked.
 */
@Composable
fun OptionalConsentText(viewModel: LoginViewModel, hasError: Boolean) {
    val textColor = if (hasError) {
        AppColors.Error
    } else if (isDarkTheme()) {
        AppColors.TextPrimaryDark
    } else {
        AppColors.TextPrimary
    }
    val text = stringResource(2131820678)
    Text(
        text = text,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659))
            .testTag(testTagOf(stringResource(2131826005), ""))
            .clickable { viewModel.onExtraOptionLabelClicked(text) }
            .testTag(testTagOf(stringResource(2131821407), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = textColor,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Supplies the composable that fills the placeholder added by buildLinkText. iconColor defaults to
 * the themed link color, evaluated in the caller's composition, and none of the call sites here
 * override it.
 */
@Composable
fun iconTextContent(
    iconCntDesc: String,
    testTagIcon: String,
    iconColor: Color = if (isDarkTheme()) AppColors.LinkDark else AppColors.Link,
    onIconClicked: () -> Unit
): Map<String, InlineTextContent> {
    // Placeholder sizes are TextUnit values, so the dimension is converted with dpToSp. The icon
    // is anchored to the text bottom so it lines up with the end of the link text.
    val iconTextContent: Map<String, InlineTextContent> = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = dpToSp(dimensionResource(2131165386)),
                height = dpToSp(dimensionResource(2131165386)),
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
            )
        ) {
            // contentDescription is null on the icon itself. The iconCntDesc parameter is accepted
            // but not applied here, and the link's description comes from the Text semantics of
            // each caller.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                contentDescription = null,
                tint = iconColor,
                modifier = Modifier
                    .testTag(testTagIcon)
                    .clickable(onClick = onIconClicked)
            )
        }
    )
    return iconTextContent
}

/**
 * Builds the link label used by every link composable here: trailingText in the given color,
 * weight W600 and underlined, followed by an inline content slot.
 */
fun buildLinkText(link: String, trailingText: String, color: Color): AnnotatedString {
    // The "link" annotation carries the URL; the trailing inline content slot holds the link icon.
    return buildAnnotatedString {
        // The annotation opened here covers only the styled text. None of the callers read it
        // back, because taps are handled by their clickable modifiers.
        pushStringAnnotation(tag = "link", annotation = link)
        withStyle(
            style = SpanStyle(
                color = color,
                fontWeight = FontWeight.W600,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(trailingText)
        }
        // Closes the annotation before the icon slot, so the placeholder character falls outside
        // the link range.
        pop()
        // This id has to match the "inlineContent" key in the map passed to Text. Compose reserves
        // space for the placeholder and draws that entry's composable in it.
        appendInlineContent("inlineContent")
    }
}
