package app.upgrade.state

/**
 * Default for the feature-unavailable dialog's toggle: accepts the flag and does nothing with it.
 */
class IgnoreTrackingEvent : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {}
}
