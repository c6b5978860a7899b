/*
 * Holds a composable lambda that invokes the shared HeaderComposable instance.
 */
package claims.details.ui

import androidx.compose.runtime.Composable

object HeaderLambdaHolder {
    val headerLambda: @Composable () -> Unit = { HeaderComposable.instance() }
}
