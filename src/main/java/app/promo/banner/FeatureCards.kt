/*
 * Builds a promotional feature card in Compose from a Feature06 record. renderFeatureCard picks
 * one of two containers by whether backgroundImage is non-blank: renderImageCard layers a remote
 * background image under the content in a bordered Box, while renderPlainCard wraps the content in
 * a bordered Card. Both pass the same feature to renderCardContent, which places an optional side
 * image beside a column holding the title, divider and call-to-action text. Image paths go through
 * resolveImageUrl, and colors are chosen by isDarkMode wherever they are used.
 */
@file:JvmName("FeatureCards")

package app.promo.banner

import android.webkit.URLUtil
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import theme.isDarkTheme as isDarkMode
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.startup.datamodel.Feature06
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.AsyncImage as RemoteImage
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings

@Composable
fun renderFeatureCard(
    feature: Feature06,
    onCardClicked: () -> Unit
) {
    // A null or blank backgroundImage selects the plain card. Only this check picks the container,
    // so an image card whose resolved URL later fails validation still renders, just without its
    // picture.
    val hasBg = !feature.backgroundImage.isNullOrBlank()

    if (hasBg) {
        // The image card also gets a minimum height so the background has room even when the text
        // is short; the plain branch below sizes to its content only.
        renderImageCard(
            feature = feature,
            modifier = k_2.c(Modifier)
                .wrapContentHeight(unbounded = false)
                .heightIn(min = dimensionResource(2131165976))
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                ),
            onAction = {
                onCardClicked()
            }
        )
    } else {
        // Same sizing and padding as the image branch, minus the minimum height. As in that
        // branch, the callback ignores the Feature06 argument it receives and just calls
        // onCardClicked.
        renderPlainCard(
            feature = feature,
            modifier = k_2.c(Modifier)
                .wrapContentHeight(unbounded = false)
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                ),
            onAction = {
                onCardClicked()
            }
        )
    }
}

@Composable
fun renderPlainCard(
    feature: Feature06,
    modifier: Modifier,
    onAction: (Feature06) -> Unit
) {
    // The border width is the same in both themes; only the color changes.
    val border = if (!isDarkMode()) {
        BorderStroke(dimensionResource(2131166000), AppColors.lightBorder)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.darkBorder)
    }
    // Because clickable is appended after the caller's padding, the tap area lies inside that
    // padding rather than covering it.
    Card(
        modifier = modifier.clickable { onAction(feature) },
        shape = RoundedCornerShape(Paddings().shape),
        border = border
    ) {
        renderCardContent(
            feature,
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                )
        )
    }
}

@Composable
fun renderImageCard(
    feature: Feature06,
    modifier: Modifier,
    onAction: (Feature06) -> Unit
) {
    // The same label serves as the content description and the semantics description, so
    // accessibility and automation read one value.
    val imageAutomationStr = AutomationStrings.joinWithUnderscore(stringResource(R.string.string_image))

    // Box draws its children in order: the background image first, then renderCardContent on top
    // of it. Background and border are applied before clickable, so the tappable area matches the
    // bordered shape.
    Box(
        modifier = modifier
            .background(if (isDarkMode()) AppColors.darkBackground else AppColors.white)
            .border(
                width = dimensionResource(2131165278),
                color = if (isDarkMode()) AppColors.darkBorder else AppColors.lightBorder,
                shape = RoundedCornerShape(dimensionResource(2131165657))
            )
            .clickable { onAction(feature) }
    ) {

        // The background URL is run through resolveImageUrl first, so a placeholder path is
        // replaced before isValidUrl checks it.
        val bgUrl = resolveImageUrl(feature.backgroundImage.orEmpty())
        // Both checks are needed: the raw field must be present, and the resolved URL must pass
        // URLUtil.isValidUrl, which rejects the empty string that resolveImageUrl returns on
        // failure. If either check fails, the card keeps its colored, bordered box and text but
        // shows no picture.
        if (!feature.backgroundImage.isNullOrBlank() && URLUtil.isValidUrl(bgUrl)) {
            // FillWidth scales the image to the box width, and the clip keeps any overflow inside
            // the rounded corners.
            RemoteImage(
                bgUrl,
                imageAutomationStr,
                k_2.c(Modifier)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(dimensionResource(2131165657)))
                    .semantics { contentDescription = imageAutomationStr }
                    .testTag(stringResource(2131826253) + stringResource(2131826095)),
                contentScale = ContentScale.FillWidth
            )
        }

        // The content padding matches the outer padding, giving an even inset over the background
        // image.
        renderCardContent(
            feature = feature,
            modifier = k_2.c(Modifier)
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                )
        )
    }
}

@Composable
fun renderCardContent(
    feature: Feature06,
    modifier: Modifier
) {
    val sideImageAuto = AutomationStrings.joinWithUnderscore(stringResource(R.string.string_side_image))
    Row(modifier = modifier) {
        // A missing side image is skipped entirely, so the text column starts at the row's start.
        // Its path is resolved without the validity check used for backgrounds.
        if (!feature.sideImage.isNullOrBlank()) {
            RemoteImage(
                resolveImageUrl(feature.sideImage.orEmpty()),
                sideImageAuto,
                Modifier
                    .width(dimensionResource(2131165978))
                    .height(dimensionResource(2131165977))
                    .semantics { contentDescription = sideImageAuto }
                    .testTag(stringResource(2131826253) + stringResource(2131826097)),
                2131231261,
                alignment = Alignment.Center
            )
        }
        // This start padding stays even when there is no side image.
        Column(modifier = Modifier.padding(start = dimensionResource(2131165318))) {
            // A blank title is left out rather than drawn as an empty Text, so the divider and
            // call-to-action move up.
            if (!feature.title.isNullOrBlank()) {
                val titleModifier = Modifier
                    .semantics { contentDescription = feature.title.orEmpty() }
                    .testTag(stringResource(2131826269) + stringResource(2131826098))
                Text(
                    text = feature.title.orEmpty(),
                    modifier = titleModifier,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkMode()) AppColors.white else AppColors.black,
                        fontSize = dpToSp(dimensionResource(2131165980)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = dpToSp(dimensionResource(2131165449))
                    )
                )
            }
            // Both calls are unconditional: drawDivider and renderCtaTitle each decide whether to
            // draw, but each still reserves its top padding.
            drawDivider(feature.divider)
            renderCtaTitle(feature.ctaTitle)
        }
    }
}

@Composable
fun drawDivider(divider: String?) {
    // The Box has a fixed width and height, so a missing divider still leaves an empty gap of that
    // size in the column.
    Box(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .width(dimensionResource(2131165378))
            .height(dimensionResource(2131165974))
    ) {
        if (!divider.isNullOrBlank()) {
            val dividerAutomationStr = AutomationStrings.joinWithUnderscore(stringResource(R.string.string_divider))
            // After the blank check, the smart cast lets divider go straight to resolveImageUrl.
            // An empty result from a failed resolve is still handed to RemoteImage.
            RemoteImage(
                resolveImageUrl(divider),
                dividerAutomationStr,
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(2131165974))
                    .clip(RoundedCornerShape(dimensionResource(2131165657)))
                    .semantics { contentDescription = dividerAutomationStr }
                    .testTag(stringResource(2131826253) + stringResource(2131826094)),
                2131231731,
                ContentScale.FillWidth
            )
        }
    }
}

@Composable
fun renderCtaTitle(ctaTitle: String?) {
    // The Button role is set on the row even when ctaTitle is blank and the row has no children.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { role = Role.Button }
            .wrapContentSize()
    ) {
        if (!ctaTitle.isNullOrBlank()) {
            val ctaStyle = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkMode()) AppColors.white else AppColors.black,
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
            // With weights of 0.9 and 0.1, the text can take up to nine tenths of the row's width.
            // Because fill is false, it shrinks to its own width when shorter, while the icon with
            // fill true takes its full tenth.
            Text(
                text = ctaTitle,
                modifier = Modifier
                    .weight(0.9f, fill = false)
                    .semantics { contentDescription = ctaTitle }
                    .testTag(stringResource(2131826269) + stringResource(2131826096)),
                style = ctaStyle
            )
            Icon(
                painter = painterResource(2131231406),
                contentDescription = stringResource(2131823182),
                modifier = Modifier
                    .weight(0.1f, fill = true)
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(2131165659))
                    .testTag(stringResource(2131826252) + stringResource(2131823183)),
                tint = if (isDarkMode()) AppColors.white else AppColors.black
            )
        }
    }
}

// Replaces the base URL placeholder in an image path; returns an empty string on failure.
fun resolveImageUrl(path: String): String {
    // For example, "{{baseUrl}}/img/card.png" becomes AppConfig.baseUrl followed by
    // "img/card.png". The slash after the placeholder is consumed, so the base value must supply
    // its own separator. A path without the placeholder comes back unchanged.
    try {
        return path.replace("{{baseUrl}}/", AppConfig.baseUrl)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached only when replace throws. The stack trace is printed and the caller receives an
    // empty string.
    return ""
}
