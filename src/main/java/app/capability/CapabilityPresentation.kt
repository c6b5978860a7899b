/*
 * Groups a title resource, optional description resource and an icon.
 */
package app.capability

data class CapabilityPresentation(
    val titleRes: Int,
    val descriptionRes: Int? = null,
    val icon: CapabilityIcon
)
