package app.home.model

/**
 * Where the "To me" tab goes next: a page loading, a link to open ([url]), or the tracking
 * details of [trackingDetails] (a tracking number) opened from [source].
 */
data class HomeNavigationState(
    val loading: Boolean = false,
    val openUrl: Boolean = false,
    val url: String? = null,
    val trackingDetails: String? = null,
    val source: String = "",
)
