/*
 * Draws store locator label text in the titleMedium style with normal weight, in the light or dark
 * label color depending on the current theme. ItemLabel also attaches semantics from a kind-0
 * SemanticsLabel and a test tag built from the action and button resource strings joined with the
 * text. ItemLabelFlagged uses the same style and color but passes the caller's modifier through
 * unchanged.
 */
package app.storelocator.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import theme.DarkThemeChecker
import app.support.ColorHelper
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.ui.theme2.AppColors
import com.galberio.mobile.android.pelvavik.R

/**
 * Provides accessible text styling for store locator labels.
 */
object ItemLabelSupport {
    @Composable
    fun ItemLabel(
        modifier: Modifier,
        text: String
    ) {
        // Keyed on text, so the same SemanticsLabel instance is kept across recompositions until
        // the text changes.
        val semanticsLabel = remember(text) { SemanticsLabel(text, 0) }
        // With mergeDescendants set to false, this node keeps its own semantics instead of merging
        // its children's semantics into one node.
        val accessibleModifier = modifier.semantics(
            mergeDescendants = false,
            properties = semanticsLabel
        )
        // The tag is the action string joined with the button string and the label text. Two
        // labels with the same text therefore get the same tag.
        val accessibleModifier2 = accessibleModifier.testTag(
            appendSuffix(
                stringResource(R.string.search_results_location_cardlabel_action),
                joinWithUnderscore(
                    stringResource(R.string.search_results_location_cardlabel_button),
                    text.toString()
                )
            )
        )
        val baseStyle = MaterialTheme.typography.titleMedium
        val pressOverlay = ColorHelper.withAlpha(
            dimensionResource(R.dimen.card_light_press_overlay_color)
        )
        val fadeButton = ColorHelper.withAlpha(
            dimensionResource(R.dimen.fade_button_normal_base_color)
        )
        // Font size and line height both come from dimension resources passed through
        // ColorHelper.withAlpha. ItemLabelFlagged builds an identical style, so a change here
        // needs to be made there too.
        val accessibleStyle = baseStyle.copy(
            fontSize = pressOverlay,
            fontWeight = FontWeight.Normal,
            lineHeight = fadeButton
        )

        Text(
            text = text,
            modifier = accessibleModifier2,
            color = if (!DarkThemeChecker.isDarkTheme()) {
                AppColors.labelTextLight
            } else {
                AppColors.labelTextDark
            },
            style = accessibleStyle
        )
    }

    @Composable
    fun ItemLabelFlagged(
        modifier: Modifier,
        text: String
    ) {
        val baseStyle = MaterialTheme.typography.titleMedium
        val pressOverlay = ColorHelper.withAlpha(
            dimensionResource(R.dimen.card_light_press_overlay_color)
        )
        val fadeButton = ColorHelper.withAlpha(
            dimensionResource(R.dimen.fade_button_normal_base_color)
        )
        val accessibleStyle = baseStyle.copy(
            fontSize = pressOverlay,
            fontWeight = FontWeight.Normal,
            lineHeight = fadeButton
        )

        Text(
            text = text,
            modifier = modifier,
            color = if (!DarkThemeChecker.isDarkTheme()) {
                AppColors.labelTextLight
            } else {
                AppColors.labelTextDark
            },
            style = accessibleStyle
        )
    }
}
