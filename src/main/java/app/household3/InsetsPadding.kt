/*
 * Provides a modifier that pads content by the larger of the keyboard inset and the navigation bar
 * inset on each side, using Accompanist's window insets. It is built with composed so each use
 * site reads the current insets from the composition.
 */
package app.household3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.coerceEachDimensionAtLeast
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal fun Modifier.insetsPadding(): Modifier = composed {
    // padding for the keyboard combined with the navigation bars
    val ime = LocalWindowInsets.current.ime
    val navigationBars = LocalWindowInsets.current.navigationBars
    // Keyed on both insets, so the combined value is only recomputed when one of them changes. For
    // example, a 300 bottom keyboard inset against a 48 bottom bar gives 300, and once the
    // keyboard hides to 0 it gives 48.
    val insets = remember(ime, navigationBars) { ime.coerceEachDimensionAtLeast(navigationBars) }
    this.padding(rememberInsetsPaddingValues(insets))
}
