/*
 * Holds two shared, untracked composable lambda instances that wrap the banner title and banner
 * icon content objects.
 */
package app.home

import androidx.compose.runtime.internal.composableLambdaInstance

object BannerComposables {
    @JvmField
    val bannerLambda = composableLambdaInstance(-1755699201, false, BannerTitleContent)

    @JvmField
    val bannerIconLambda = composableLambdaInstance(-274197726, false, BannerIconContent)
}
