/*
 * Wraps EmptyStateContentLambda as an untracked composable lambda instance under a fixed key.
 */
package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

object EmptyStateContent {

    val emptyStateLambda = composableLambdaInstance(
        key = -1226860304,
        tracked = false,
        block = EmptyStateContentLambda
    )
}
