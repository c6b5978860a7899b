package app.ui.lambdas

import app.compose.ContentLambda

/**
 * Holds a single shared content lambda so the composition key stays fixed.
 */
object EmptyStateContent {

    val emptyStateLambda = ContentLambda(
        key = -1226860304,
        tracked = false,
        block = EmptyStateContentLambda
    )
}
