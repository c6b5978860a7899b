/*
 * Wraps DefaultContentLambda as an untracked composable lambda instance under a fixed key.
 */
package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultContent {

    val defaultLambda = composableLambdaInstance(
        key = -24467050,
        tracked = false,
        block = DefaultContentLambda
    )
}
