/*
 * Composes a Material 3 Card whose content is cardContentLambda and whose container color follows
 * the dark or light theme. Its modifier starts from Modifier passed through two helper calls with
 * a dimension resource. Padding from dimension resources is then added, with start, end and bottom
 * sharing one resource.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import theme.isDarkTheme

/** Card holding [cardContentLambda], colored for the current theme. */
object PlaceholderCard {
    /**
     * JvmStatic exposes ThankYouCard as a static method on the object's class for Java callers.
     */
    @JvmStatic
    @Composable
    fun ThankYouCard() {
        val modifier = androidx.compose.foundation.layout.V0_2.i(
            coil3.compose.k_2.c(Modifier),
            dimensionResource(2131165950).value,
            0.0f,
            2,
        )
        val startPadding = dimensionResource(2131165318)
        val endPadding = dimensionResource(2131165318)
        Card(
            modifier = modifier.padding(
                start = startPadding,
                top = dimensionResource(2131165659),
                end = endPadding,
                bottom = dimensionResource(2131165318),
            ),
            shape = RoundedCornerShape(dimensionResource(2131165394)),
            colors = CardDefaults.cardColors(containerColor = if (isDarkTheme()) AppColors.cardBackgroundDark else AppColors.cardBackgroundLight),
            content = cardContentLambda,
        )
    }
}
