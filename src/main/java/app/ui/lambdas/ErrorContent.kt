/*
 * Wraps ErrorContentLambda as an untracked composable lambda instance under a fixed key.
 */
package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

object ErrorContent {

    val errorLambda = composableLambdaInstance(
        key = 1855039593,
        tracked = false,
        block = ErrorContentLambda
    )
}
