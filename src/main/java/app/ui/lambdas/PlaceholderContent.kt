package app.ui.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance as ContentLambda

/**
 * Holds a single shared content lambda so the composition key stays fixed.
 */
object PlaceholderContent {

    val placeholderLambda = ContentLambda(
        key = 1175814987,
        tracked = false,
        block = PlaceholderContentLambda
    )
}
