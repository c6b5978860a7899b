/*
 * Supplies a composable modifier factory applied through Modifier.composed, which gives it the
 * composition it needs to read LocalWindowInsets.
 */
package app.changedelivery.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.toPaddingValues

// Pads the content by the combination of the status bar and navigation bar insets.
internal val InsetsModifierFactory: @Composable Modifier.() -> Modifier = {
    val statusBars = LocalWindowInsets.current.statusBars
    val navigationBars = LocalWindowInsets.current.navigationBars
    val combinedInsets = remember(statusBars, navigationBars) {
        // Keyed on both inset objects, so the derived type is recreated only when either one
        // changes.
        derivedWindowInsetsTypeOf(statusBars, navigationBars)
    }
    padding(paddingValues = combinedInsets.toPaddingValues())
}
