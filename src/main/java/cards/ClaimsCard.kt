package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme2.AppColors
import theme.isDarkTheme

/** A claims card: the app's flat card, its border in the selection colour while [isSelected]. */
@Composable
fun ClaimsCard(
    modifier: Modifier = Modifier,
    borderWidth: Dp,
    isSelected: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val dark = isDarkTheme()
    AppCard(
        modifier = modifier,
        borderWidth = borderWidth,
        borderColor = if (isSelected) (if (dark) AppColors.CheckedDark else AppColors.Checked) else null,
        onClick = onClick,
        content = content,
    )
}
