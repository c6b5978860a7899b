/*
 * Holds a shared composable column body that draws nothing.
 */
package app.ship.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableLambdas {
    val EmptyContent: @Composable ColumnScope.() -> Unit = {}
}
