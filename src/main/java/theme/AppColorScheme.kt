package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme's colour scheme under the name that the claim confirmation's error banner calls. */
@Composable
fun appColorScheme(): ColorScheme = MaterialTheme.colorScheme
