/*
 * Holds one untracked composable lambda instance that wraps IconWithLabelContent.
 */
package app.home

import androidx.compose.runtime.internal.composableLambdaInstance

object IconComposables {
    @JvmField
    val iconLambda = composableLambdaInstance(-604948900, false, IconWithLabelContent)
}
