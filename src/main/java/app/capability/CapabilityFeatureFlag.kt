/*
 * Holds a named flag together with whether it is enabled.
 */
package app.capability

data class CapabilityFeatureFlag(
    val flagName: String,
    val isEnabled: Boolean,
)
