package app.ui.lambdas

import app.compose.ContentLambda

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
