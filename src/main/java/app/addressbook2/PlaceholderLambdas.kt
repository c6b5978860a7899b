/*
 * Provides a shared composable that renders an empty Text as a placeholder.
 */
package app.addressbook2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PlaceholderLambdas {
    val placeholderLambda: @Composable () -> Unit = { Text("") }
}
