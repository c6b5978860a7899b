package app.ui.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.isDarkTheme

/** The text colours of the current theme. */
class TextColors(val textPrimary: Color, val textSecondary: Color)

/** The text styles of small labels and of the values under them. */
class TextStyles(val caption: TextStyle, val subtitle: TextStyle)

@Composable
fun getColors(): TextColors =
    if (isDarkTheme()) TextColors(AppColors.White, AppColors.SecondaryTextDark) else TextColors(AppColors.PrimaryText, AppColors.SecondaryText)

@Composable
fun getTypography(): TextStyles = TextStyles(MaterialTheme.typography.bodySmall, MaterialTheme.typography.titleMedium)
