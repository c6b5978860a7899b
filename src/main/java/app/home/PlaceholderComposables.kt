/*
 * Holds one untracked composable lambda instance that wraps PlaceholderContent, which takes
 * padding values.
 */
package app.home

import androidx.compose.runtime.internal.composableLambdaInstance

object PlaceholderComposables {
    @JvmField
    val placeholderLambda = composableLambdaInstance(-1471419164, false, PlaceholderContent)
}
