package palette

import app.ui.theme2.AppColors

// The leave-at menu's colours (app/brineren/SysaTorScreen.kt), under the names it imports: the
// app's accent, text, error and icon colours.
val AccentColor = AppColors.Accent
val DarkTextColor = AppColors.darkText
val ErrorColor = AppColors.Error
val IconDarkThemeColor = AppColors.IconDark
val IconLightThemeColor = AppColors.IconLight
val LightColor = AppColors.Light
