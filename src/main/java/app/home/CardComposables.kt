/*
 * Builds card content as a full-width padded row, with icon and text centered vertically. Clicking
 * the row runs a CardClickAction(0), which is remembered once and so is not rebuilt on
 * recomposition. The icon and both texts choose between the dark-mode color and their light colors
 * by isAppInDarkTheme. Each one gets an automation test tag through withTestTag, imported here as
 * automationModifier.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import unnamed.ComposeTestTags.withTestTag as automationModifier

// Card content: an icon followed by a column with a title and a subtitle.
val cardContentLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(dimensionResource(2131165318))
            .fillMaxWidth()
            .clickable(onClick = remember { CardClickAction(0) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is a string resource passed through joinWithUnderscore, and
        // automationModifier wraps the start padding together with a tag id and a label string.
        Icon(
            modifier = automationModifier(
                2131826252,
                Modifier.padding(start = dimensionResource(2131165394)),
                stringResource(2131826991)
            ),
            painter = painterResource(2131231416),
            tint = if (isAppInDarkTheme()) AppColors.darkModeContent else AppColors.iconTint,
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826990))
        )
        Column(modifier = Modifier.padding(start = dimensionResource(2131165659))) {
            // Serves as the remember key, so TitleSemantics is rebuilt only when the joined title
            // string changes.
            val title = AutomationStrings.joinWithUnderscore(stringResource(2131823496))
            Text(
                text = stringResource(2131823496),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
                color = if (isAppInDarkTheme()) AppColors.darkModeContent else AppColors.textPrimary,
                modifier = automationModifier(
                    2131826254,
                    Modifier.semantics(mergeDescendants = false, properties = remember(title) { TitleSemantics(title, 0) }),
                    stringResource(2131823497)
                )
            )
            // Padding on every side of an empty Spacer leaves a gap twice the dimension, so a 4dp
            // dimension gives an 8dp gap between the title and the subtitle.
            Spacer(modifier = Modifier.padding(dimensionResource(2131165394)))
            val subtitle = AutomationStrings.joinWithUnderscore(stringResource(2131826784))
            // Unlike the title, the subtitle keeps plain titleMedium with no bold weight and uses
            // one string resource for both its text and its tag label, while reusing the title's
            // tag id.
            Text(
                text = stringResource(2131826784),
                style = MaterialTheme.typography.titleMedium,
                color = if (isAppInDarkTheme()) AppColors.darkModeContent else AppColors.textPrimary,
                modifier = automationModifier(
                    2131826254,
                    Modifier.semantics(mergeDescendants = false, properties = remember(subtitle) { SubtitleSemantics(subtitle, 0) }),
                    stringResource(2131826784)
                )
            )
        }
    }
}
