/*
 * Builds the Privacy & Legal screen in Compose: a scaffold whose top bar pops the back stack, over
 * a scrolling column of section headers, paragraphs and link rows. Each link row turns a label and
 * a URL into a pair with toLinkPair, and a tap launches a view-model call in the screen's shared
 * coroutine scope, passing that pair and the home view model. The view model's dialog flag and
 * stored URL decide whether ShowExternalLinkDialog is composed, and that dialog's buttons call
 * back into the same view model. Link texts get their trailing arrow icon from
 * linkIconInlineContent.
 */
@file:JvmName("PrivacyAndLegalKt")
package app.login.ui3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors.Companion.LinkText as TextLink
import app.ui.theme2.AppColors.Companion.LinkDark as TextLinkDark
import app.ui.theme2.AppColors.Companion.TextPrimary
import app.ui.theme2.AppColors.Companion.TextPrimaryDark
import components.LinkText
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings4.FeatureViewModel as PrivacyLegalViewModel
import theme.isDarkTheme
import app.moremenu.actions.trackLoggedStateEvent as logScreenView
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver as LocaleHelper
import app.support.accessibilityLabel
import app.support.joinWithUnderscore as accessibilityLabelWithRole
import util.currentCountryCode
import app.support.dpToSp
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import widgets.DialogTexts
import widgets.ExternalLinkDialog

// ─── Main Composable Screen ───────────────────────────────────────────────────

@Composable
fun PrivacyAndLegalScreen(
    homeViewModel: HomeViewModel,
    viewModel: PrivacyLegalViewModel,
    context: Context,
    navController: NavHostController
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // One scope for the whole screen, handed to every link row, so click work launched from any
    // row is tied to this screen's composition and is cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the screen view is logged once each time the screen enters composition,
    // not on every recomposition. Both the unknown-user and known-user labels are passed along
    // with the current user data.
    LaunchedEffect(Unit) {
        logScreenView(
            homeViewModel.userDataCopy.value,
            "User Menu (unknown): Example Privacy & Legal Screen",
            "User Menu (known): Example Privacy & Legal Screen",
            "Menu/PrivacyAndLegal",
            "PrivacyAndLegal"
        )
    }

    // The content lambda's parameter is the scaffold's inner padding. The Box below applies it, so
    // the column starts beneath the top bar.
    AppScaffold(
        topBar = {
            AppTopBar(
                navigationIcon = painterResource(2131231332),
                navigationIconTestTag = stringResource(2131826756),
                title = stringResource(2131821146),
                titleTestTag = stringResource(2131826756),
                navigationIconContentDescription = stringResource(2131821144),
                screenTestTag = stringResource(2131826702),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) {
        // Both values are read on every recomposition. The dialog is composed only while the flag
        // is true, and it is given whatever URL the view model holds at that moment.
        val showDialog = viewModel.showExternalLinkDialog.value
        val url = viewModel.externalLinkUrl.value
        if (showDialog) {
            // It is placed ahead of the Box in the scaffold content, so showing or hiding it does
            // not change the column's contents.
            ShowExternalLinkDialog(context, url, viewModel)
        }

        // `it` is the scaffold's content padding.
        Box(modifier = Modifier.padding(it)) {
            // verticalScroll comes before padding in the chain, so the padding sits inside the
            // scrolling area and scrolls along with the rows.
            Column(
                modifier = coil3.compose.k_2.c(
                    androidx.compose.foundation.layout.V0_2.e(
                        androidx.compose.foundation.layout.V0_2.c(Modifier, 1.0f),
                        1.0f
                    )
                        .verticalScroll(rememberScrollState())
                        .padding(dimensionResource(2131165318))
                )
            ) {
                // Country and language path segment of the support site links, e.g. "us/en"
                val localeTag = AppConfig.localeFor(AppConfig.locale).country.lowercase() + "/" +
                    LocaleHelper.toLanguageLocale(AppConfig.locale).language

                // Rows are composed top to bottom in this order: privacy header, notice row, two
                // paragraphs, the US-only rows, then the legal header and the terms row.
                PrivacyHeader()
                // baseUrl and localeTag are joined with no separator added, so baseUrl must end
                // with whatever comes before the country segment. For example, a localeTag of
                // "us/en" gives baseUrl + "us/en/support/…/privacy-notice.page".
                val privacyNoticeLink = toLinkPair(
                    stringResource(2131824428),
                    AppConfig.baseUrl + localeTag + "/support/shipping-support/legal-terms-conditions/privacy-notice.page"
                )
                PrivacyNoticeRow(context, privacyNoticeLink, viewModel, coroutineScope, homeViewModel)
                PrivacyStatementText()
                PrivacyDisclosureText()

                // Locale.toString gives language_COUNTRY. For en_US, the lowercase query becomes
                // "loc=en_us". This path uses the device's configuration locale, not
                // AppConfig.locale.
                val deviceLocale = context.resources.configuration.locale
                // The pair is built on every composition, even where the row below stays hidden.
                val doNotSellLink = toLinkPair(
                    stringResource(2131822545),
                    AppConfig.baseUrl + "ppwa/doWork?loc=" + deviceLocale.toString().lowercase()
                )
                // US-only privacy rows
                AnimatedVisibility(visible = currentCountryCode().uppercase() == "US") {
                    // The Column keeps the two rows stacked inside AnimatedVisibility, and both of
                    // them appear and disappear together.
                    Column {
                        // The California row gets localeTag and builds its own URL. The
                        // do-not-sell row gets a ready-made pair.
                        CaliforniaPrivacyRow(localeTag, homeViewModel, viewModel, coroutineScope)
                        DoNotSellRow(coroutineScope, homeViewModel, doNotSellLink, viewModel)
                    }
                }

                LegalHeader()
                // This is the last row, and its bottom padding supplies the space at the end of
                // the scroll.
                LegalTermsRow(localeTag, coroutineScope, viewModel, homeViewModel)
            }
        }
    }
}

// ─── Privacy Notice Row ───────────────────────────────────────────────────────

@Composable
fun PrivacyNoticeRow(
    context: Context,
    pair: Pair<String, String>,
    viewModel: PrivacyLegalViewModel,
    coroutineScope: CoroutineScope,
    homeViewModel: HomeViewModel
) {
    // The spoken label joins the same three strings as the visible text: lead-in, a space, the
    // link label, then the trailing text with no space added. Screen readers hear one phrase
    // instead of the separate spans.
    val accessibilityText = accessibilityLabel(
        stringResource(2131824427) + " " + stringResource(2131824428) + stringResource(2131824429)
    )

    // The text has three spans. Only the middle one carries a string annotation, and that
    // annotation is what makes a tap count as a link tap.
    val annotatedString = buildAnnotatedString {
        // Colours set on a span take precedence over the colour in textStyle, so the plain parts
        // stay in the primary text colour for each theme.
        withStyle(SpanStyle(color = if (!isDarkTheme()) TextPrimary else TextPrimaryDark)) {
            append(stringResource(2131824427) + " ")
        }

        // The link label is used as both the tag and the annotation value. The click handler only
        // checks that an annotation exists, not what it contains.
        pushStringAnnotation(tag = stringResource(2131824428), annotation = stringResource(2131824428))
        withStyle(
            SpanStyle(
                color = if (isDarkTheme()) TextLinkDark else TextLink,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
            )
        ) {
            append(stringResource(2131824428))
            // The placeholder id must equal the key in linkIconInlineContent's map, or no icon is
            // drawn. Because it is appended before pop(), taps on the arrow also land inside the
            // annotated range.
            appendInlineContent("inlineContent")
        }
        // Closes the annotation, so the trailing text that follows cannot be clicked.
        pop()

        withStyle(SpanStyle(color = if (!isDarkTheme()) TextPrimary else TextPrimaryDark)) {
            append(stringResource(2131824429))
        }
    }

    // The link colour here only shows on characters that no span colours. Every character above is
    // covered by a span.
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        lineHeight = dpToSp(dimensionResource(2131165450)),
        color = if (isDarkTheme()) TextLinkDark else TextLink
    )

    val inlineContent = linkIconInlineContent()

    // Unlike the other rows, this one is not clickable as a whole. Only offsets inside the
    // annotated link span trigger the view model.
    LinkText(
        text = annotatedString,
        modifier = Modifier
            .padding(end = dimensionResource(2131165398))
            .semantics { contentDescription = accessibilityText }
            .testTag(stringResource(2131826714) + stringResource(2131826271)),
        style = textStyle,
        inlineContent = inlineContent,
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                // onPrivacyNoticeClicked runs in the screen scope and receives the (url, label)
                // pair and the home view model.
                coroutineScope.launch {
                    viewModel.onPrivacyNoticeClicked(context, pair, homeViewModel)
                }
            }
        }
    )
}

// ─── California Privacy Rights Row ────────────────────────────────────────────

@Composable
fun CaliforniaPrivacyRow(
    localeTag: String,
    homeViewModel: HomeViewModel,
    viewModel: PrivacyLegalViewModel,
    coroutineScope: CoroutineScope
) {
    // The same string serves as the spoken label and the visible link label.
    val accessibilityText = accessibilityLabel(stringResource(2131821232))
    // The URL follows the same baseUrl + localeTag + path pattern as the notice link, for example
    // "…us/en/support/…/california-privacy-rights.page".
    val linkPair = toLinkPair(
        stringResource(2131821232),
        AppConfig.baseUrl + localeTag + "/support/shipping-support/legal-terms-conditions/california-privacy-rights.page"
    )
    val linkText = buildLinkText(stringResource(2131821232))
    val inlineContent = linkIconInlineContent()

    // The whole Text is the touch target. Its inline arrow comes from the same "inlineContent"
    // key, which buildLinkText's output must reference for the icon to appear.
    Text(
        text = linkText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165397))
            .clickable {
                // onLinkClicked is shared by this row, the do-not-sell row and the terms row. Only
                // the pair they pass differs.
                coroutineScope.launch { viewModel.onLinkClicked(linkPair, homeViewModel) }
            }
            .semantics { contentDescription = accessibilityText }
            .testTag(stringResource(2131826701) + stringResource(2131826255)),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            lineHeight = dpToSp(dimensionResource(2131165450)),
            color = if (isDarkTheme()) TextLinkDark else TextLink,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
        )
    )
}

// ─── Do Not Sell Row ──────────────────────────────────────────────────────────

@Composable
fun DoNotSellRow(
    coroutineScope: CoroutineScope,
    homeViewModel: HomeViewModel,
    pair: Pair<String, String>,
    viewModel: PrivacyLegalViewModel
) {
    // The spoken label comes from a different string than the visible link label.
    val accessibilityText = accessibilityLabel(stringResource(2131826703))
    val linkText = buildLinkText(stringResource(2131822545))
    val inlineContent = linkIconInlineContent()

    Text(
        text = linkText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165394))
            .clickable {
                // The pair is built by the caller from the device locale, so this row does no URL
                // work of its own.
                coroutineScope.launch { viewModel.onLinkClicked(pair, homeViewModel) }
            }
            .semantics { contentDescription = accessibilityText }
            .testTag(stringResource(2131826703) + stringResource(2131826255)),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            lineHeight = dpToSp(dimensionResource(2131165450)),
            color = if (isDarkTheme()) TextLinkDark else TextLink,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
        )
    )
}

// ─── Section Headers ──────────────────────────────────────────────────────────

@Composable
fun LegalHeader() {
    // The same string is used for the visible title and the spoken label.
    val accessibilityText = accessibilityLabel(stringResource(2131823704))
    val title = stringResource(2131823704)

    // heading() marks the text as a section heading, so screen readers can jump between the two
    // headers. The two semantics blocks add to the same node.
    Text(
        text = title,
        modifier = Modifier
            .padding(top = dimensionResource(2131165378))
            .semantics { contentDescription = accessibilityText }
            .semantics { heading() }
            .testTag(stringResource(2131826705) + stringResource(2131826254)),
        style = MaterialTheme.typography.titleLarge.copy(
            lineHeight = dpToSp(dimensionResource(2131165386))
        ),
        color = if (!isDarkTheme()) TextPrimary else TextPrimaryDark
    )
}

@Composable
fun PrivacyHeader() {
    // This header sits first in the column, and its top padding uses the same dimension as the
    // column's own padding.
    val accessibilityText = accessibilityLabel(stringResource(2131825008))
    val title = stringResource(2131825008)

    Text(
        text = title,
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = accessibilityText }
            .semantics { heading() }
            .testTag(stringResource(2131826704) + stringResource(2131826254)),
        style = MaterialTheme.typography.titleLarge.copy(
            lineHeight = dpToSp(dimensionResource(2131165386))
        ),
        color = if (!isDarkTheme()) TextPrimary else TextPrimaryDark
    )
}

// ─── Privacy Paragraphs ───────────────────────────────────────────────────────

@Composable
fun PrivacyStatementText() {
    // The spoken label and the visible paragraph share one string.
    val accessibilityText = accessibilityLabel(stringResource(2131824430))
    val text = stringResource(2131824430)

    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimensionResource(2131165428))
            .semantics { contentDescription = accessibilityText }
            .testTag(stringResource(2131826709) + stringResource(2131826254)),
        style = MaterialTheme.typography.bodyMedium.copy(
            lineHeight = dpToSp(dimensionResource(2131165450)),
            color = if (!isDarkTheme()) TextPrimary else TextPrimaryDark
        )
    )
}

@Composable
fun PrivacyDisclosureText() {
    // The spoken label and the visible paragraph come from different strings.
    val accessibilityText = accessibilityLabel(stringResource(2131824426))
    val text = stringResource(2131824431)

    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimensionResource(2131165428))
            .semantics { contentDescription = accessibilityText }
            .testTag(stringResource(2131826711) + stringResource(2131826254)),
        style = MaterialTheme.typography.bodyMedium.copy(
            lineHeight = dpToSp(dimensionResource(2131165450)),
            color = if (!isDarkTheme()) TextPrimary else TextPrimaryDark
        )
    )
}

// ─── External Link Confirmation Dialog ──────────────────────────────────────

@Composable
fun ShowExternalLinkDialog(
    context: Context,
    url: String,
    viewModel: PrivacyLegalViewModel
) {
    // The dialog's strings are all resolved here, in composition, because stringResource cannot be
    // called from the dialog's click callbacks.
    val title = stringResource(2131823700)
    val message = stringResource(2131823699)
    val continueLabel = stringResource(2131822075)
    val cancelLabel = stringResource(2131822518)
    val closeLabel = stringResource(2131821208)
    // Each accessibility label joins a text with a role string through the imported helper.
    val titleDescription = accessibilityLabelWithRole(stringResource(2131823691), stringResource(2131826254))
    val messageDescription = accessibilityLabelWithRole(stringResource(2131823690), stringResource(2131826271))
    val continueDescription = accessibilityLabelWithRole(stringResource(2131824474), stringResource(2131826242))
    val cancelDescription = accessibilityLabelWithRole(stringResource(2131822519), stringResource(2131826242))
    val closeDescription = accessibilityLabelWithRole(stringResource(2131821209), stringResource(2131826271))

    // DialogTexts takes its arguments by position. closeDescription comes right after the five
    // visible labels, ahead of the title, message, continue and cancel descriptions, so reordering
    // any of them swaps texts in the dialog.
    val dialogTexts = DialogTexts(
        title,
        message,
        continueLabel,
        cancelLabel,
        closeLabel,
        closeDescription,
        titleDescription,
        messageDescription,
        continueDescription,
        cancelDescription
    )

    // The three callbacks are positional. The first opens the stored URL with the context, the
    // second dismisses the dialog, and the third cancels the pending link. All of them only act on
    // the view model, which is what clears the flag read by the screen.
    ExternalLinkDialog(
        dialogTexts,
        { viewModel.openExternalLink(context, url) },
        { viewModel.dismissExternalLinkDialog() },
        { viewModel.cancelExternalLink() }
    )
}

// ─── Legal Terms Row ──────────────────────────────────────────────────────────

@Composable
fun LegalTermsRow(
    localeTag: String,
    coroutineScope: CoroutineScope,
    viewModel: PrivacyLegalViewModel,
    homeViewModel: HomeViewModel
) {
    // The spoken label and the visible link label come from different strings.
    val accessibilityText = accessibilityLabel(stringResource(2131826712))
    val linkPair = toLinkPair(
        stringResource(2131823705),
        AppConfig.baseUrl + localeTag + "/support/shipping-support/legal-terms-conditions.page"
    )
    // The visible label is the same string passed to toLinkPair as the pair's second element.
    val linkText = buildLinkText(stringResource(2131823705))
    val inlineContent = linkIconInlineContent()

    Text(
        text = linkText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165397))
            .padding(bottom = dimensionResource(2131165390))
            .clickable {
                // The pair passed here is (resolved URL, label), built just above from localeTag.
                coroutineScope.launch { viewModel.onLinkClicked(linkPair, homeViewModel) }
            }
            .semantics { contentDescription = accessibilityText }
            .testTag(stringResource(2131826713) + stringResource(2131826255)),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            lineHeight = dpToSp(dimensionResource(2131165450)),
            color = if (isDarkTheme()) TextLinkDark else TextLink,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
        )
    )
}

// ─── Link Helpers ─────────────────────────────────────────────────────────────

/**
 * Inline content used for the icon placed after link texts.
 */
@Composable
fun linkIconInlineContent(): Map<String, InlineTextContent> {
    // A single-entry map keyed "inlineContent". Any text that appends inline content under that id
    // gets this arrow in place of its placeholder.
    return mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = dpToSp(dimensionResource(2131165271)),
                height = dpToSp(dimensionResource(2131165274)),
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
            )
        ) {
            // contentDescription is null because the arrow is decorative and each row sets its own
            // label. The auto-mirrored vector flips in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        }
    )
}

/**
 * Returns the pair (url, data), prefixing "http://" when the url has no http(s) scheme.
 */
@Composable
fun toLinkPair(data: String, url: String): Pair<String, String> {
    val resolvedUrl = if (!url.startsWith("https://") && !url.startsWith("http://")) {
        "http://$url"
    } else {
        url
    }
    // The argument order is reversed in the result: the URL comes first and the label second,
    // which is what the click handlers receive.
    return Pair(resolvedUrl, data)
}
