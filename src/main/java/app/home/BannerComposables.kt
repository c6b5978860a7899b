package app.home

import N0.g_2 as ComposableLambdaHolder

object BannerComposables {
    @JvmField
    val bannerLambda = ComposableLambdaHolder(-1755699201, BannerTitleContent, false)

    @JvmField
    val bannerIconLambda = ComposableLambdaHolder(-274197726, BannerIconContent, false)
}
