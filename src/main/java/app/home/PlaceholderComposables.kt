package app.home

import N0.g_2 as ComposableLambdaHolder

object PlaceholderComposables {
    @JvmField
    val placeholderLambda = ComposableLambdaHolder(-1471419164, PlaceholderContent, false)
}
