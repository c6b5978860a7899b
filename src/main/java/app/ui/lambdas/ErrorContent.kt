package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance as ContentLambda

/**
 * Holds a single shared content lambda so the composition key stays fixed.
 */
object ErrorContent {

    val errorLambda = ContentLambda(
        key = 1855039593,
        tracked = false,
        block = ErrorContentLambda
    )
}
