/*
 * Reads the current values of two shared references when it composes, not when it is built, and
 * passes them with the visibility flag to showPackageCost.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

class AnimatedVisibilityContent(
    val titleRef: Ref.ObjectRef<String>,
    val messageRef: Ref.ObjectRef<String>,
    val visible: Boolean,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        showPackageCost(titleRef.element, messageRef.element, visible)
    }
}
