/*
 * Column content for a card that renders ButtonRenderers and nothing else.
 */
package app.tracking.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val cardContent: @Composable (ColumnScope.() -> Unit) =
    @Composable {
        ButtonRenderers()
    }
