package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance as ContentLambda

/**
 * Holds a single shared content lambda so the composition key stays fixed.
 */
object DefaultContent {

    val defaultLambda = ContentLambda(
        key = -24467050,
        tracked = false,
        block = DefaultContentLambda
    )
}
