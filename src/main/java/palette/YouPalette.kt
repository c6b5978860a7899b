package palette

import androidx.compose.ui.graphics.Color
import app.ui.theme2.AppColors

/**
 * The colours the service-upgrade screen (PeltaTixScreens) draws with: card borders and dividers in
 * the light and dark themes, and the text on either.
 */
object YouPalette {
    val grey: Color = AppColors.CardBorder
    val black: Color = AppColors.BorderDark
    val lightThemeText: Color = AppColors.PrimaryText
    val darkThemeText: Color = AppColors.PrimaryTextDark
    val dividerGrey: Color = AppColors.CardBorder
    val darkThemeDivider: Color = AppColors.DividerDark
}
