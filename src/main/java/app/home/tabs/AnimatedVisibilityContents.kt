/*
 * Holds two fixed composable lambdas for animated visibility blocks; both draw the empty-results
 * view, one passing false and one passing true.
 */
package app.home.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.storelocator.ui.EmptyResultsView

object AnimatedVisibilityContents {
    val hiddenContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        EmptyResultsView(false)
    }
    val shownContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        EmptyResultsView(true)
    }
}
