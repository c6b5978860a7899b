/*
 * Builds the store detail about block. InfoSection stacks SectionHeader, DescriptionText and
 * InfoIcon in a full-width column, in that order. SectionHeader pairs an info icon with a
 * LabeledText title, and DescriptionText shows the caller's text beneath it. Accessibility
 * descriptions are joined from string resources by AutomationStrings.joinWithUnderscore.
 * Automation keys are attached with app.support.withTestTag, imported here as withStringTag.
 * Colors switch on DarkThemeChecker.isDarkTheme().
 */
@file:JvmName("StoreInfoSection")

package app.droplocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.k_2
import com.galberio.mobile.android.pelvavik.R
import theme.DarkThemeChecker
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.support.withTestTag as withStringTag

/**
 * Shows the given description, but its semantics description is a fixed joined string that does
 * not depend on that argument.
 */
@Composable
fun DescriptionText(description: String) {
    // Resolved during composition because stringResource is composable and cannot be called from
    // inside the non-composable semantics block below.
    val contentDesc = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.store_detail),
        stringResource(R.string.automation_about_title),
        stringResource(R.string.automation_about_info_desc)
    )
    Text(
        text = description,
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.margin_double),
                bottom = dimensionResource(R.dimen.new_small_padding_6)
            )
            .semantics {
                contentDescription = contentDesc
            }
            .withStringTag(R.string.AUTOMATION_KEY,stringResource(R.string.store_detail)),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.tertiaryText,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_small)),
            lineHeight = dpToSp(dimensionResource(R.dimen.text_size_large))
        )
    )
}

/**
 * The icon and the label share one joined description, whose last part is the same
 * automation_about_title_desc string the label displays.
 */
@Composable
fun SectionHeader() {
    val contentDesc = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.store_detail),
        stringResource(R.string.automation_about_title),
        stringResource(R.string.automation_about_title_desc)
    )

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.icon_info),
            contentDescription = contentDesc,
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.accent else AppColors.surface
        )
        // A Spacer has no content, so padding on all four sides makes the gap twice margin_default
        // wide; with margin_default at 8 dp, the icon and the label sit 16 dp apart.
        Spacer(Modifier.padding(dimensionResource(R.dimen.margin_default)))
        // The label displays the automation_about_title_desc string, while the joined contentDesc
        // is passed in as its description.
        LabeledText(label = stringResource(R.string.automation_about_title_desc), contentDesc)
    }
}

/**
 * Callers pass the description text and a drawable resource id for the image shown last.
 */
@Composable
fun InfoSection(description: String, imageResource: Int) {
    Column(k_2.c(Modifier).fillMaxWidth()) {
        SectionHeader()
        DescriptionText(description = description)
        InfoIcon(imageResource)
    }
}

/**
 * imageResource must be a drawable id that painterResource can load. ColorFilter.tint blends with
 * SrcIn by default, so every opaque pixel is recolored to AppColors.accent in dark theme or
 * AppColors.surface otherwise, and only the image's alpha is kept.
 */
@Composable
fun InfoIcon(imageResource: Int) {
    Image(
        painter = painterResource(id = imageResource),
        contentDescription = stringResource(R.string.store_detail),
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.new_small_padding_10))
            .withStringTag(R.string.AUTOMATION_IMAGE_KEY,stringResource(R.string.automation_about_info_promo_img)),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(if (DarkThemeChecker.isDarkTheme()) AppColors.accent else AppColors.surface)
    )
}

/**
 * The text's semantics description is cntDesc rather than the label, and the same string tags the
 * text under AUTOMATION_KEY.
 */
@Composable
fun LabeledText(label: String,cntDesc:String) {
    Text(
        text = label,
        modifier = Modifier
            .semantics {
               contentDescription = cntDesc
            }
            .withStringTag(R.string.AUTOMATION_KEY,cntDesc),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.accent else AppColors.secondaryText,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_medium)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.text_size_large))
        )
    )
}
