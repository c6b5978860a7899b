/*
 * Holds an animated-content lambda that shows SelectAllRow inside an AnimatedVisibilityScope.
 */
package app.alerts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    SelectAllRow()
}
