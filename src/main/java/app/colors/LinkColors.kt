package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme2.AppColors
import theme.isDarkTheme

/** The colour of a link's text in the current theme. */
@Composable
fun linkTextColor(): Color = if (isDarkTheme()) AppColors.LinkDark else AppColors.Link
