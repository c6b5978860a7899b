package app.home

import app.composition.ComposableLambdaHolder

object IconComposables {
    @JvmField
    val iconLambda = ComposableLambdaHolder(-604948900, IconWithLabelContent, false)
}
