package app.home

import N0.g_2 as ComposableLambdaHolder

object IconComposables {
    @JvmField
    val iconLambda = ComposableLambdaHolder(-604948900, IconWithLabelContent, false)
}
