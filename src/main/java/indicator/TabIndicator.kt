package indicator

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The line under a tab row's selected tab, placed by [modifier]. */
@Composable
fun TabIndicator(modifier: Modifier = Modifier) = TabRowDefaults.SecondaryIndicator(modifier)
