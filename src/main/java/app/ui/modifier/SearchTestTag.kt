package app.ui.modifier

import androidx.compose.ui.Modifier
import coil3.compose.k_2

/** The search's elements expose their test tags as resource ids, as the app's other screens do. */
fun Modifier.searchTestTag(): Modifier = k_2.c(this)
