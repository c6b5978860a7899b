/*
 * Draws one option row for any enum value: a radio button that only mirrors the ineligible flag, a
 * small gap, and the caller-supplied label. The button and label colours come from the app palette
 * for the system theme. The label turns bold whenever the row is marked ineligible, so the button
 * and the text always agree.
 */
package createclaim.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.support.dpToSp as withAlpha
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme2.AppColors

/** Card row with a read-only radio button followed by the label of [kind]. */
@Composable
fun <T : Enum<T>> ColumnScope.IneligibilityCardContent(
    kind: T,
    isIneligible: Boolean,
    kindLabel: @Composable (T) -> String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.space_small)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the button itself takes no input and its selected state comes only
        // from isIneligible.
        RadioButton(
            selected = isIneligible,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = if (isSystemInDarkTheme()) AppColors.DarkThemeAccent else AppColors.LightThemeAccent,
                unselectedColor = if (isSystemInDarkTheme()) AppColors.DarkThemeContent else AppColors.LightThemeContent
            )
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space_small_plus)))

        // kindLabel is composable, so the caller can resolve string resources for the enum value
        // here.
        Text(
            text = kindLabel(kind),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isSystemInDarkTheme()) AppColors.DarkThemeText else AppColors.LightThemeText,
                fontSize = dimensionResource(R.dimen.body_font_size).withAlpha(),
                fontWeight = if (isIneligible) FontWeight.Bold else FontWeight.Normal,
                lineHeight = dimensionResource(R.dimen.material_line_height_subtitle_1).withAlpha()
            )
        )
    }
}
