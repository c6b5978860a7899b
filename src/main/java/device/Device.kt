package device

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** True on a tablet: a screen whose shorter side is at least 600 dp. */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
