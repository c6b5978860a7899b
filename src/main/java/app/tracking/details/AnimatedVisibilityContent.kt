/*
 * Holds a status text and, inside an animated-visibility scope, shows it through showMapStatus.
 */
package app.tracking.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityContent(
    private val text: String,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        showMapStatus(text)
    }
}
