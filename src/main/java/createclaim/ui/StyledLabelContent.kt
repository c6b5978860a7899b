/*
 * Shows the text textProvider returns for style in titleMedium. The text is light when highlighted
 * and dark otherwise, and weight 700 when emphasized and medium otherwise.
 */
package createclaim.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme2.AppColors

@Composable
fun StyledLabelContent(
    textProvider: @Composable (Enum<*>) -> String,
    style: Enum<*>,
    highlighted: Boolean,
    emphasized: Boolean
) {
    // textProvider is composable, so it runs during composition and may read resources or theme
    // values.
    val label = textProvider(style)
    Text(
        text = label,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (highlighted) AppColors.LightContent else AppColors.DarkContent,
            fontWeight = if (emphasized) FontWeight.W700 else FontWeight.Medium,
        )
    )
}
