/*
 * Holds a composable lambda and renders it when Content() is called.
 */
package app.ui

import androidx.compose.runtime.Composable

class ContentWrapper(private val content: @Composable () -> Unit) {
    @Composable fun Content() { content() }
}
