package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * The app's card: elevated, or flat with a border of [borderWidth]. Without colours of its own
 * it takes the card colours of the theme. It reacts to clicks only while [enabled].
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    elevated: Boolean = false,
    containerColor: Color? = null,
    borderColor: Color? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    val dark = isDarkTheme()
    val colors = CardDefaults.cardColors(
        containerColor = containerColor ?: if (dark) AppColors.CardBackgroundDark else AppColors.CardBackgroundLight
    )
    if (elevated) {
        ElevatedCard(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
    } else {
        val border = BorderStroke(borderWidth, borderColor ?: if (dark) AppColors.CardBorderDark else AppColors.CardBorderLight)
        Card(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, border = border, content = content)
    }
}
