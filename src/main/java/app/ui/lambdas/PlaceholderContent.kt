/*
 * Wraps PlaceholderContentLambda as an untracked composable lambda instance under a fixed key.
 */
package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

object PlaceholderContent {

    val placeholderLambda = composableLambdaInstance(
        key = 1175814987,
        tracked = false,
        block = PlaceholderContentLambda
    )
}
