/*
 * Returns a composable lambda that runs content with the given properties. If content throws, it
 * shows a padded error text naming the view type and the exception message.
 */
package app.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.reactnative.nativemodules.ComposeViewProperties

/**
 * Wraps [content] so that a rendering failure shows an error text instead.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun ErrorBoundary(
    viewType: String,
    noinline content: @Composable (ComposeViewProperties) -> Unit
): @Composable (ComposeViewProperties) -> Unit = { props ->
    runCatching {
        // When content finishes without throwing, exceptionOrNull is null and no extra text is
        // emitted.
        content(props)
    }.exceptionOrNull()?.let { e ->
        Text(
            "Error rendering view [$viewType]: ${e.localizedMessage}",
            Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
