/*
 * Lays out a profile menu row: an optional header icon, a title and subtitle column filling the
 * spare width, and a trailing action slot, with the whole row clickable when required. The title
 * and subtitle texts each derive an automation string from their own text, attach it in a
 * semantics block, apply the caller's tag, and pick colours by dark theme.
 */
@file:JvmName("ProfileMenuSections")
package app.profile3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import com.galberio.mobile.android.R

import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.TextUnits
import app.ui.theme2.AppColors
import app.moremenu.actions.ClickableModifier
import app.moremenu.actions.ClickableModifier as ClickableLink
import app.hub.ui.SectionHeader.SectionHeaderContent as SectionHeader
import app.sections.SectionTitleIcon

/**
 * rightIcon feeds the leading SectionHeader, while leftIcon is drawn after the title;
 * sectionHeader becomes the title's tag and footerString the subtitle's tag.
 */
@Composable
fun ProfileSection(
    modifier: Modifier = Modifier,
    subtitleModifier: Modifier = Modifier,
    iconRowModifier: Modifier = Modifier.padding(top = dimensionResource(2131165664)),
    hasSection: Boolean = true,
    sectionTitle: String? = null,
    rightIcon: Painter? = null,
    leftIcon: Painter? = null,
    sectionSubtitle: String?,
    sectionHeader: String? = "",
    footerString: String?,
    onSectionClicked: () -> Unit,
    action: @Composable () -> Unit
) {
    // When hasSection is false no clickable modifier is added, so the row shows no ripple and
    // ignores taps; the interaction source is remembered across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (hasSection) Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = AppColors.rowRipple),
                    enabled = true,
                    onClickLabel = "",
                    onClick = { onSectionClicked() }
                ) else Modifier
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header is drawn only when rightIcon is set, even if sectionTitle is null.
        if (rightIcon != null) {
            SectionHeader(rightIcon, sectionTitle ?: "")
        }
        // Weight 1 makes the text column take all width left after the header and action box,
        // which keeps the action at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            if (sectionTitle != null) {
                IconTextRow(
                    row = sectionTitle,
                    icon = leftIcon,
                    modifier = subtitleModifier.fillMaxWidth(),
                    tag = sectionHeader
                )
            }
            // A null subtitle drops the link text; by default iconRowModifier adds top padding
            // from a dimension resource between title and subtitle.
            if (sectionSubtitle != null) {
                ClickableLinkText(
                    text = sectionSubtitle,
                    modifier = iconRowModifier.fillMaxWidth(),
                    tag = footerString
                )
            }
        }
        Box(modifier = Modifier) {
            action()
        }
    }
}

/**
 * Draws the subtitle in link colours, switching to the dark variant when ColorHelper reports a
 * dark theme; font size and line height are dimension resources converted to sp.
 */
@Composable
fun ClickableLinkText(text: String, modifier: Modifier, tag: String?) {
    val automationString = AutomationStrings.joinWithUnderscore(text)
    val clickableModifier = modifier.semantics {
        ClickableLink(automationString)
    }
    Text(
        text = text,
        modifier = clickableModifier.applyStringTag(tag),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (ColorHelper.isDarkTheme()) AppColors.linkTextOnDark else AppColors.linkText,
            fontSize = TextUnits.dpToSp(dimensionResource(2131165276)),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            lineHeight = TextUnits.dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Draws title-coloured text followed, only when icon is non-null, by a SectionTitleIcon padded at
 * the start and given the same tag as the text.
 */
@Composable
fun IconTextRow(row: String, icon: Painter?, modifier: Modifier, tag: String?) {
    val automationString = AutomationStrings.joinWithUnderscore(row)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Unlike ClickableLinkText, the semantics go on a fresh Modifier, so the caller's modifier
        // only affects the surrounding Row.
        val clickableModifier = Modifier.semantics {
            ClickableModifier(automationString)
        }
        Text(
            text = row,
            modifier = clickableModifier.applyStringTag(tag),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (ColorHelper.isDarkTheme()) AppColors.titleTextOnDark else AppColors.titleText,
                fontSize = TextUnits.dpToSp(dimensionResource(2131165276)),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                lineHeight = TextUnits.dpToSp(dimensionResource(2131165452))
            )
        )
        if (icon != null) {
            SectionTitleIcon(
                icon,
                Modifier.padding(start = dimensionResource(R.dimen.padding_2dp)),
                tag
            )
        }
    }
}
