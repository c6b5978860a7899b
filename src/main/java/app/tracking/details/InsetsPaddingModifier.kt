package app.tracking.details

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import insets.rememberInsetsPadding

/**
 * Uses composed so the inset locals are read and remembered per call site in the composition.
 */
internal fun Modifier.insetsPadding(): Modifier = composed {
    val left = com.google.accompanist.insets.l_2.a_5.current.b()
    val right = com.google.accompanist.insets.l_2.a_5.current.a()
    // Both inset types are combined into a single type for the padding
    val sum = remember(left, right) { androidx.compose.ui.graphics.e0_2.c(left, right) }
    androidx.compose.foundation.layout.D0_2.e(this, rememberInsetsPadding(sum))
}
