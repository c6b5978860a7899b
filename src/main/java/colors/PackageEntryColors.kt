package colors

import app.ui.theme2.AppColors

/**
 * The package-details fields' colours (app/ship/ui/PackageEntryFields.kt), under the names it
 * imports: the text and cursor of a field, a disabled or focused border, a title and the error, in
 * the dark and light themes.
 */
val DarkThemeContentColor = AppColors.DarkThemeContent
val DarkThemeCursorColor = AppColors.CursorDark
val DarkThemeDisabledColor = AppColors.disabledDark
val ErrorColor = AppColors.Error
val LightThemeContentColor = AppColors.LightThemeContent
val LightThemeDisabledColor = AppColors.disabledLight
val LightThemeFocusedColor = AppColors.lightHighlight
val LightThemeTitleColor = AppColors.LightThemeTitle
