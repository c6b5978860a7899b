package app.checks

/**
 * Which location searches the pick-up location list reports to analytics: a search started by a
 * named flow (the view model's searchSource); a search with no source is not reported.
 */
object ServiceLevelChecks {
    fun isTrackedSource(source: String): Boolean = source.isNotEmpty()
}
