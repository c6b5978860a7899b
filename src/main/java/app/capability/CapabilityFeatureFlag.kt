package app.capability

/**
 * Flag key with the value assumed when none is set.
 */
data class CapabilityFeatureFlag(
    val key: String,
    val defaultEnabled: Boolean,
)
