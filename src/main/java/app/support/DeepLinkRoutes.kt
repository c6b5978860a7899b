package app.support

/**
 * The address prefixes of the deep links that MainActivity handles, as the manifest declares them.
 */
object DeepLinkRoutes {
    val deepLinks = listOf(
        "mobileapp://shipping.example/",
        "https://www.shipping.example/",
        "https://apps.shipping.example/",
        "https://staging.shipping.example/"
    )
}
