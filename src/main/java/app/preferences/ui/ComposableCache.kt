/*
 * Holds one shared composable lambda that renders EmptyContentLambda's text.
 */
package app.preferences.ui

import androidx.compose.runtime.Composable

object ComposableCache {
    val placeholderLambda: @Composable () -> Unit = { EmptyContentLambda() }
}
