package trackingui

/** The details section of the tracking screen; it starts collapsed. */
data class DetailsSectionState(val isExpanded: Boolean = false)
