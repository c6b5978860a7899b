/*
 * Holds an icon resource and an optional content-description resource.
 */
package app.capability

data class CapabilityIcon(
    val iconRes: Int,
    val contentDescriptionRes: Int? = null
)
