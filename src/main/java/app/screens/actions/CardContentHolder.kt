package app.screens.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds the card body as a lambda value so callers can pass it as a content slot.
 */
object CardContentHolder {

    // Content slot of the card, run in the card's ColumnScope.
    val CardContentLambda: @Composable ColumnScope.() -> Unit = {
        CardContent()
    }
}
