/*
 * Renders a scrollable tutorial panel in Jetpack Compose: a centered heading followed by one row
 * per TutorialItemData, each row pairing an icon with a description string. TutorialItemsList is
 * the entry point; it calls TutorialTitle once, then TutorialImage and TutorialDescription for
 * each item, passing the same list title into every row. Each element carries an automationTag
 * built from id and label string resources. Text colors are chosen from DarkThemeChecker.isDark()
 * when the element is composed. The JvmName annotation fixes the JVM class that holds these
 * top-level functions as TutorialItemsKt.
 */
@file:JvmName("TutorialItemsKt")

package app.home

import app.support.automationTag
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.tracking.home.model.TutorialItemData
import theme.DarkThemeChecker

/**
 * Draws the list heading. Font size and line height are read from dimension resources and passed
 * through dpToSp, so they follow the dimens values for the current configuration; the color
 * switches between darkText and lightTitle by theme.
 */
@Composable
fun TutorialTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
            lineHeight = dpToSp(dimensionResource(R.dimen.margin_xsmall)),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        ),
        color = if (DarkThemeChecker.isDark()) AppColors.darkText else AppColors.lightTitle,
        modifier = Modifier.automationTag(
            stringResource(R.string.tutorial_title_id),
            stringResource(R.string.tutorial_title_label)
        )
    )
}

@Composable
fun TutorialDescription(
    tutorialItemsDataTitle: String,
    @StringRes descriptionRes: Int
) {
    // The semantics label is the row's own description text, so screen readers announce each row's
    // content.
    val descriptionText = stringResource(descriptionRes)
    // Padding is applied before fillMaxWidth, so the text fills the width that remains after the
    // margin_large start inset, and start alignment keeps wrapped lines flush with that inset.
    Text(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.margin_large))
            .fillMaxWidth()
            .semantics { contentDescription = descriptionText }
            .automationTag(
                stringResource(R.string.tutorial_description_id),
                stringResource(R.string.tutorial_description_label)
            ),
        text = stringResource(descriptionRes),
        style = MaterialTheme.typography.bodyLarge,
        fontSize = dpToSp(dimensionResource(R.dimen.text_size_description)),
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_description)),
        color = if (DarkThemeChecker.isDark()) AppColors.darkText else AppColors.lightDescription
    )
}

/**
 * Draws one row's icon as a square whose width and height are both the tap_size dimension.
 */
@Composable
fun TutorialImage(
    tutorialItemsDataTitle: String,
    @DrawableRes imageRes: Int
) {
    // The content description is the title joined with underscores, which differs from the
    // description text's own label.
    Image(
        painter = painterResource(imageRes),
        contentDescription =
            AutomationStrings.joinWithUnderscore(tutorialItemsDataTitle),
        modifier = Modifier
            .height(dimensionResource(R.dimen.tap_size))
            .width(dimensionResource(R.dimen.tap_size))
            .automationTag(
                stringResource(R.string.tutorial_image_id),
                stringResource(R.string.tutorial_image_label)
            )
    )
}

/**
 * Lays out the whole panel; the title string drives both the visible heading and the image labels
 * in every row.
 */
@Composable
fun TutorialItemsList(tutorialItemsDataTitle: String, tutorialItemsData: List<TutorialItemData>?) {
    // The Box spans the full width, and its modifier is passed through k_2.c before use.
    Box(modifier = k_2.c(Modifier.fillMaxWidth())) {
        // fillMaxSize comes before verticalScroll, so the Column takes the Box's bounds, and a
        // list taller than that scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TutorialTitle(text = tutorialItemsDataTitle)

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_xxsmall)))

            // A null or empty list renders only the heading and the spacer below it, with no rows
            // and no placeholder.
            tutorialItemsData?.forEach {
                // Vertical centering keeps the fixed-size icon level with description text that
                // may wrap to several lines.
                Row(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.margin_xsmall),
                            end = dimensionResource(R.dimen.margin_xsmall),
                            bottom = dimensionResource(R.dimen.margin_small_menu_text)
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every row passes the same list title, so all images in one list share one
                    // accessibility label rather than a per-item one.
                    TutorialImage(tutorialItemsDataTitle, it.imageRes)

                    // The Spacer's width equals its start padding. TutorialDescription adds its
                    // own margin_large start padding, so the gap between icon and text is twice
                    // margin_large; if margin_large were 16dp, the gap would be 32dp.
                    Spacer(modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_large)))

                    // The visible text and the spoken label both come from descriptionRes alone.
                    TutorialDescription(tutorialItemsDataTitle, it.descriptionRes)
                }
            }
        }
    }
}
