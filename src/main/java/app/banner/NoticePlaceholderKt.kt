/*
 * Draws an empty card with the same surface colour, themed border width and corner shape as
 * showInfoCard. Its top padding comes from a different dimension resource, and it has no children.
 */
package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.support.ColorHelper
import app.ui.theme2.AppColors

@Composable
fun showPlaceholder() {
    val colorScheme = MaterialTheme.colorScheme
    val cardColors = CardDefaults.cardColors(containerColor = colorScheme.surface)
    val border = if (!ColorHelper.isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.border)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
    }
    val modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth().padding(top = dimensionResource(2131165390))
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(2131165406)),
        colors = cardColors,
        border = border,
        content = {},
    )
}
