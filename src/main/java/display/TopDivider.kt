package display

import androidx.compose.runtime.Composable
import theme.DarkThemeChecker

/** Whether a screen draws the divider under its top bar: only in the dark theme, as the other screens do. */
@Composable
fun shouldShowTopDivider(): Boolean = DarkThemeChecker.isDarkTheme()
