package app.capability

/**
 * The user types a capability is shown to.
 */
data class CapabilityVisibility(
    val visibleUserTypes: Set<UserType>
)
