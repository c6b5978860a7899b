/*
 * Exposes a receiver lambda for animated-visibility content that forwards its scope to one shared
 * AnimatedVisibilityContent, whose invoke ignores that scope.
 */
package app.settings.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * AnimatedVisibility content: shows the store photo.
 */
object TransitionContent {
    class AnimatedVisibilityContent {
        @Composable
        operator fun invoke(
            p1: AnimatedVisibilityScope,
        ) {
            StorePhoto()
        }

        companion object {
            /**
             * One instance, reused by every call of transitionContent.
             */
            val instance = AnimatedVisibilityContent()
        }
    }

    val transitionContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AnimatedVisibilityContent.instance(this)
    }
}
