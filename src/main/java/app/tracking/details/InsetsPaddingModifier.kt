/*
 * A composed modifier that combines the status-bar and navigation-bar insets into one derived
 * inset type, remembered per pair of insets. It builds padding values from that type and passes
 * them, together with this modifier, to D0_2.e.
 */
package app.tracking.details

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal fun Modifier.insetsPadding(): Modifier = composed {
    val left = LocalWindowInsets.current.statusBars
    val right = LocalWindowInsets.current.navigationBars
    // Both inset types are combined into a single type for the padding
    val sum = remember(left, right) { derivedWindowInsetsTypeOf(left, right) }
    androidx.compose.foundation.layout.D0_2.e(this, rememberInsetsPaddingValues(sum))
}
