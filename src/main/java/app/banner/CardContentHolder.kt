/*
 * Supplies a ColumnScope composable lambda that lays out one horizontal row holding an icon and a
 * text label. The row uses fixed dp paddings and an 80 dp minimum height, so short content still
 * gives a uniform card height.
 */
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import resources.DimensionResources
import app.ui.theme2.AppColors

// Card body: leading icon followed by a single line of text
val cardContentComposable: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .heightIn(min = 80.dp)
            .padding(start = 15.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon comes first in the Row, so it starts after the 15 dp start padding, and
        // CenterVertically lines it up with the text.
        CardLeadingIcon()
        // The colour is always textOnDark, with no isDarkTheme check. Font size and line height
        // come from dimension resources converted to sp by dpToSp.
        Text(
            text = stringResource(2131827035),
            color = AppColors.textOnDark,
            fontSize = DimensionResources.dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            lineHeight = DimensionResources.dpToSp(dimensionResource(2131165450))
        )
    }
}
