package app.home

import app.composition.ComposableLambdaHolder

object PlaceholderComposables {
    @JvmField
    val placeholderLambda = ComposableLambdaHolder(-1471419164, PlaceholderContent, false)
}
