/*
 * Publishes IconContentLambda as a public property on a shared object.
 */
package app.login.ui3

import androidx.compose.runtime.Composable

object DialogComposables {
    val iconLambda: @Composable (String) -> Unit = IconContentLambda
}
