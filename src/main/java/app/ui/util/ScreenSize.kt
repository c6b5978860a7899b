package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Whether the screen is a large one (a tablet's), as app.support.isLargeScreen tells. */
@Composable
fun isLargeScreen(): Boolean = app.support.isLargeScreen(LocalContext.current)
