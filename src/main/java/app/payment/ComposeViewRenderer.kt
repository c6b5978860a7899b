/*
 * Picks the composable registered in previewStates for the view type, falling back to the
 * "__default__" entry, and renders it inside ErrorBoundary.
 */
package app.payment

import androidx.compose.runtime.Composable
import com.galberio.mobile.android.reactnative.nativemodules.ComposeViewProperties

/**
 * Renders the correct composable view based on viewType.
 */
class ComposeViewRenderer(
    private val properties: ComposeViewProperties
) {
    @Composable
    fun Render() {
        val viewType = properties.viewType
        // The !! throws if viewType has no entry and previewStates also lacks "__default__".
        val composable = previewStates[viewType]
            ?: previewStates["__default__"]!!
        ErrorBoundary(
            viewType,
            composable
        )(properties)
    }
}
