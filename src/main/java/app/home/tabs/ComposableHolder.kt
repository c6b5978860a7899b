/*
 * Holds a composable lambda that draws nothing, for use as empty placeholder content.
 */
package app.home.tabs

import androidx.compose.runtime.Composable

object ComposableHolder {
    val composableContent: @Composable () -> Unit = {
    }
}
