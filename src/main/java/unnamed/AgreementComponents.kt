/*
 * Renders the sign-up agreement list and a set of consent sections with Jetpack Compose, choosing
 * text and link colours from each item's error flag and the system dark theme. AgreementScreen
 * asks SignUpViewModel to load agreements when its list is empty, then passes the view model's
 * agreements and selectedAgreement values to AgreementList, which draws one AgreementItem per
 * entry. Items keep no state of their own: expand taps and checkbox changes go back up as
 * callbacks into the view model (onExpand, setOptInChecked), which owns both values. Agreement
 * texts and linked consent sections go through buildAnnotatedLinks, which turns listed substrings
 * of a string into clickable, underlined link spans, each followed by an inline content
 * placeholder.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package unnamed

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import androidx.compose.foundation.isSystemInDarkTheme

import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.signup.usersignup.data.model.Agreement
import com.galberio.mobile.android.signup.usersignup.data.model.KoreanConsentSectionDetail
import com.galberio.mobile.android.signup.usersignup.data.model.LinkDetails
import com.galberio.mobile.android.signup.usersignup.data.model.SectionType

import components.inlineIconContent

import app.ui.theme2.AppColors

import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore

import app.emailverification.SignUpViewModel

/**
 * Draws one agreement row: an optional divider, then a checkbox beside the agreement text and an
 * optional expand label, and, when isExpanded is true, the item's viewMoreContent on a theme
 * background. Checked and expanded state both come from the caller, and user actions are only
 * forwarded through onCheckedChange and onExpandChange.
 */
@Composable
fun AgreementItem(
    item: Agreement,
    isExpanded: Boolean,
    context: Context,
    onExpandChange: (Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    val isDarkMode = isSystemInDarkTheme()
    // Joined with underscores and used as the semantics contentDescription of the expand label,
    // while doneText below does the same for the checkbox.
    val viewMoreText =
        stringResource(2131826939).joinWithUnderscore()
    val doneText = stringResource(2131820949).joinWithUnderscore()

    //Setting bg for appropriate theme
    val backgroundColor =
        if (isDarkMode){
            AppColors.backgroundDark
        }else{
            AppColors.backgroundLight
        }

    Column(
        modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth()
    ) {
        //Divider line
        if (item.hasLine){
        // Drawn only when item.hasLine is true, indented from the start by the same dimension the
        // agreement text uses for its start padding.
        HorizontalDivider(
            modifier = Modifier.padding(start = dimensionResource(2131166002)),
            thickness = dimensionResource(2131165278),
            color = AppColors.divider,
        )}

        Row(
            modifier = Modifier
                .lanvoTroWhitelist()
                .fillMaxWidth(),
        ) {
            Checkbox(
                checked = item.isChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(start = dimensionResource(2131165861))
                    .semantics {
                        contentDescription = doneText
                    }
                    .testTag(buildTestTag(stringResource(2131820949), stringResource(2131826244))),
                enabled = true,
                colors = if (item.isError) {
                    CheckboxDefaults.colors(uncheckedColor = AppColors.error)
                } else {
                    CheckboxDefaults.colors(
                        checkedColor = if (!isDarkMode) AppColors.checkboxChecked else AppColors.checkboxCheckedDark,
                        checkmarkColor = AppColors.white,
                    )
                },
            )

            Column {
                AgreementText(agreement = item, context = context)

                // The label text switches between two string resources depending on isExpanded,
                // and is shown only for items with hasViewMore.
                if (item.hasViewMore) {
                    Text(
                        text = if (isExpanded) stringResource(2131826958) else stringResource(2131826962),
                        modifier = Modifier
                            .semantics {
                                contentDescription = viewMoreText
                            }
                            .testTag(buildTestTag(stringResource(2131820677), stringResource(2131826272)))
                            .padding(
                                start = dimensionResource(2131166002),
                                bottom = dimensionResource(2131165665),
                            )
                            .clickable {
                                // Passes the current expanded flag, but AgreementList ignores this
                                // argument and reports only item.id, so the view model decides
                                // what a tap toggles.
                                onExpandChange(isExpanded)
                            },
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (item.isError) {
                                AppColors.error
                            } else if (isDarkMode) {
                                AppColors.linkDark
                            } else {
                                AppColors.linkLight
                            },
                            fontSize = dimensionResource(2131165276).dpToSp(),
                        ),
                    )
                }
            }
        }
        // viewMoreContent is nullable, so an expanded item without it shows an empty padded,
        // coloured column.
        if(isExpanded){
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(start = dimensionResource(2131166002))
                    .background(backgroundColor, RectangleShape)
            ) {
                item.viewMoreContent?.invoke()
            }
        }
    }
}

/**
 * Draws an AgreementItem for each agreement, marking as expanded every item whose id equals
 * selectedAgreement. Expand taps report the tapped item's id to onExpandChange, and checkbox
 * changes go straight to viewModel.setOptInChecked with that item and the new value.
 */
@Composable
fun AgreementList(
    agreements: List<Agreement>,
    selectedAgreement: Int?,
    onExpandChange: (Int) -> Unit,
    context: Context,
    viewModel: SignUpViewModel
) {
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(top = dimensionResource(2131166002)),
    ) {
        agreements.forEach { item ->
            val isExpanded = selectedAgreement != null && item.id == selectedAgreement
            AgreementItem(
                item = item,
                isExpanded = isExpanded,
                context = context,
                onExpandChange = { newExpandedItem ->
                    onExpandChange(item.id)
                },
                onCheckedChange = {
                    viewModel.setOptInChecked(item, it)
                }
            )
        }
    }
}

/**
 * Entry composable. It triggers a one-time load and then feeds the view model's current agreements
 * and selection into AgreementList, routing expand events to viewModel.onExpand.
 */
@Composable
fun AgreementScreen(
    context: Context,
    viewModel: SignUpViewModel
) {
    // Fill the agreement list once, when it has not been loaded yet
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs each time this screen enters composition. The isEmpty check
        // stops a re-entry from reloading a list the view model already holds.
        if (viewModel.agreements.value.isEmpty()) {
            viewModel.loadAgreements(context)
        }
    }

    val agreements = viewModel.agreements
    val selectedAgreement = viewModel.selectedAgreement

    Column(modifier = Modifier.then(V0_2.c)) {
        AgreementList(
            agreements = agreements.value,
            selectedAgreement = selectedAgreement.value,
            onExpandChange = { id -> viewModel.onExpand(id) },
            context = context,
            viewModel = viewModel
        )
    }
}


/**
 * Renders an agreement's string resource through buildAnnotatedLinks with a bold bracketed label
 * chosen by isRequired. Error items use the error colour for both body and links; otherwise the
 * body is white or black by theme, and links use the theme link colour.
 */
@Composable
fun AgreementText(agreement: Agreement, context: Context) {
    val testTag = stringResource(2131823719).joinWithUnderscore()

    //Setting color for dark mode
    val isDarkMode = isSystemInDarkTheme()
    val paddingModifier = Modifier.padding(
        start = dimensionResource(2131166002),
        top = dimensionResource(2131166002),
        bottom = dimensionResource(2131165665),
    )
    // Declared without initialisers; every branch below assigns both, which Kotlin checks before
    // they are read.
    val textColor: Color
    val hyperColor: Color
    if (agreement.isError) {
        textColor = AppColors.error
        hyperColor = AppColors.error
    } else if (isDarkMode) {
        textColor = Color.White
        hyperColor = AppColors.linkDark
    } else {
        textColor = Color.Black
        hyperColor = AppColors.linkLight
    }

    // showRequiredLabel is true, but the label only appears when agreement.isRequired is non-null,
    // because buildAnnotatedLinks checks both.
    val annotatedText = buildAnnotatedLinks(
        fullText = stringResource(id = agreement.text),
        linkTexts = agreement.substringLinks,
        showRequiredLabel = true,
        required = agreement.isRequired,
        hyperColor = hyperColor,
        onLinkClicked = { },
    )

    Text(
        text = annotatedText,
        modifier = Modifier
            .semantics { contentDescription = testTag }
            .testTag(buildTestTag(stringResource(2131820677), stringResource(2131826255)))
            .then(paddingModifier),
        color = textColor,
        fontSize = dimensionResource(2131165276).dpToSp(),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = dimensionResource(2131165450).dpToSp(),
        inlineContent = inlineIconContent(
            stringResource(2131826869),
            stringResource(2131823291),
            hyperColor,
        ) { },
    )
}

/**
 * Title text in white or black by theme, with top padding and a fixed test tag and content
 * description.
 */
@Composable
fun InfoSection(title: String) {
    val screenName = stringResource(2131823511).joinWithUnderscore()

    val isDarkMode = isSystemInDarkTheme()
    val textColor: Color = if (isDarkMode) {
        AppColors.white
    } else {
        AppColors.black
    }

    Text(
        text = title,
        modifier = Modifier
            .padding(top = dimensionResource(2131166002))
            .semantics { testTagsAsResourceId = true }
            .testTag(buildTestTag(stringResource(2131823511), stringResource(2131826272)))
            .semantics { contentDescription = screenName },
        color = textColor,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dimensionResource(2131165276).dpToSp(),
            fontWeight = FontWeight.Medium,
            lineHeight = dimensionResource(2131165450).dpToSp(),
        ),
    )
}

/**
 * Body text in white or black by theme with a bodySmall-based style. Unlike InfoSection, it has no
 * padding of its own.
 */
@Composable
fun TextSection(content: String) {
    val screenName = stringResource(2131824056).joinWithUnderscore()

    val isDarkMode = isSystemInDarkTheme()
    val textColor: Color = if (isDarkMode) {
        AppColors.white
    } else {
        AppColors.black
    }

    Text(
        text = content,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag(buildTestTag(stringResource(2131823511), stringResource(2131826272)))
            .semantics { contentDescription = screenName },
        color = textColor,
        style = MaterialTheme.typography.bodySmall.copy(
            fontSize = dimensionResource(2131165276).dpToSp(),
            fontWeight = FontWeight.Medium,
        ),
    )
}

/**
 * Shows consent text in which link styling is applied only when required is true; otherwise the
 * content is appended as plain text. The Text itself sets Underline decoration, so the whole block
 * is underlined either way, not just the link spans.
 */
@Composable
fun LinkableText(
    content: String,
    linkTexts: List<Pair<Int, LinkDetails>>?,
    required: Boolean,
    context: Context
) {
    val isDarkMode = isSystemInDarkTheme()

    val hyperColor: Color
    val textColor: Color
    if (isDarkMode) {
        hyperColor = AppColors.linkDark
        textColor = AppColors.white
    }
    else {
        hyperColor = AppColors.linkLight
        textColor = AppColors.black
    }

    // Here buildAnnotatedLinks gets no required label, because showRequiredLabel keeps its default
    // of false.
    val annotatedText = if (required) {
        buildAnnotatedLinks(
            fullText = content,
            linkTexts = linkTexts,
            hyperColor = hyperColor,
            onLinkClicked = { linkDetails ->
            },
        )
    }
    else {
        buildAnnotatedString { append(content) }
    }

    Text(
        text = annotatedText,
        color = textColor,
        textDecoration = TextDecoration.Underline,
        inlineContent = inlineIconContent(
            stringResource(2131826869),
            stringResource(2131823291),
        ) { },
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dimensionResource(2131166007).dpToSp(),
            lineHeight = dimensionResource(2131165447).dpToSp(),
        ),
    )
}

/**
 * Bold section title in white or black by theme. Its test tag is built from the title text, so
 * headers with different titles get different tags.
 */
@Composable
fun SectionHeader(title: String) {
    val isDarkMode = isSystemInDarkTheme()
    val textColor: Color = if (isDarkMode) {
        AppColors.white
    } else {
        AppColors.black
    }

    Text(
        text = title,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165861),
                top = dimensionResource(2131165861),
                end = dimensionResource(2131166002),
                bottom = dimensionResource(2131166002),
            )
            .testTag(buildTestTag(title, stringResource(2131826254)))
            .semantics { testTagsAsResourceId = true },
        color = textColor,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dimensionResource(2131165276).dpToSp(),
            fontWeight = FontWeight.W700,
            lineHeight = dimensionResource(2131165450).dpToSp(),
        ),
    )
}


/**
 * Walks sections in list order and renders each by sessionType. UNDERLINED shows a header plus
 * LinkableText, TEXT shows a header plus plain body, INFO shows only its description via
 * InfoSection, and LINE shows a divider. Every section except INFO is followed by a bottom spacer.
 */
@Composable
fun KoreanConsentSections(
    sections: List<KoreanConsentSectionDetail>,
    context: Context
) {

    val isDarkMode = isSystemInDarkTheme()

    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .background(if (isDarkMode) AppColors.backgroundDark else AppColors.white, RectangleShape)
            .then(V0_2.c)
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165317),
            )
    ){
        sections.forEach { section ->
            when (section.sessionType) {
                SectionType.UNDERLINED -> {
                    SectionHeader(title = stringResource(section.sessionHeader))
                    // section.hasLink is passed positionally into the required parameter, so it
                    // decides whether substringLinks become link spans.
                    LinkableText(
                        content = stringResource(id = section.sessionDescription),
                        linkTexts = section.substringLinks,
                        section.hasLink,
                        context = context
                    )
                }
                SectionType.TEXT -> {
                    SectionHeader(title = stringResource(section.sessionHeader))
                    TextSection(stringResource(section.sessionDescription))
                }
                SectionType.INFO -> {
                    // INFO uses sessionDescription as its text and ignores sessionHeader.
                    InfoSection(stringResource(section.sessionDescription))
                }
                SectionType.LINE -> {
                    HorizontalDivider(
                        thickness = dimensionResource(2131165278),
                        color = AppColors.divider
                    )
                }
            }
            // INFO sections get no trailing spacer, so the gap after them comes only from the next
            // element's own padding.
            if (section.sessionType != SectionType.INFO) {
                Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165390)))
            }
        }
    }
}

@Composable
fun buildAnnotatedLinks(
    fullText: String,
    linkTexts: List<Pair<Int, LinkDetails>>?,
    showRequiredLabel: Boolean = false,
    required: Boolean? = null,
    hyperColor: Color,
    onLinkClicked: (LinkDetails) -> Unit,
): AnnotatedString {
    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
    // Cursor into fullText. It only moves forward, to the end of the last matched link.
    var currentIndex = 0

    // Prefix with a bold label that depends on whether the agreement is required
    if (showRequiredLabel && required != null) {
        // Bracketed label plus a trailing space, placed before any text. Its length does not
        // affect currentIndex, which counts only fullText.
        val label = "[" + stringResource(if (required) 2131825343 else 2131824521) + "] "
        builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(label)
        }
    }

    // Process linkTexts in order
    linkTexts?.forEach { (textRes, linkDetails) ->
        val linkText = stringResource(id = textRes)
        // For "Read Terms and Privacy" with links Terms then Privacy, Terms is found at 5, so
        // "Read " is copied and the cursor becomes 10. Privacy is then found at 15, " and " is
        // copied, and the cursor becomes 22, the full length. Listing Privacy first would leave
        // Terms unmatched after 22, so Terms would stay plain.
        val startIndex = fullText.indexOf(linkText, currentIndex)
        if (startIndex >= 0) {
            // Append text before the link
            builder.append(fullText.substring(currentIndex, startIndex))
            // Append and style the link text
            builder.pushStringAnnotation(tag = "URL", annotation = linkDetails.url)
            builder.withLink(
                LinkAnnotation.Clickable(
                    tag = linkText,
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = hyperColor,
                            textDecoration = TextDecoration.Underline,
                        )
                    ),
                    linkInteractionListener = { onLinkClicked(linkDetails) },
                )
            ) {
                append(linkText)
                // Placeholder keyed "inlineContent". "[icon]" is the alternate text it holds
                // inside the string.
                appendInlineContent("inlineContent", "[icon]")
            }
            builder.pop()
            // The cursor moves past the link text in fullText only; the placeholder exists only in
            // the builder.
            currentIndex = startIndex + linkText.length
        }
    }

    // Append remaining text
    if (currentIndex < fullText.length) {
        // Copies the tail after the last match. When linkTexts is null or nothing matched, the
        // cursor is still 0 and the whole text lands here.
        builder.append(fullText.substring(currentIndex))
    }

    return builder.toAnnotatedString()
}
