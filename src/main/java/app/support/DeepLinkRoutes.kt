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

    /** The same addresses, under the name that DeepLinkHandler and the account screen's graph read. */
    val routes get() = deepLinks
}
