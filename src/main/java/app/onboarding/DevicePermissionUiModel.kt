package app.onboarding

/**
 * Represents a single device permission list item.
 *
 * @property automationString String resource describing the permission.
 * @property isEnabled Current toggle state of the permission.
 */
data class DevicePermissionUiModel(
    val id: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val isEnabled: Boolean,
    val automationString: Int,
    val suffix: Int = 2131826266,
    val permission: String
) {
    /**
     * Returns a copy with updated toggle state.
     */
    fun copyWithEnabled(enabled: Boolean): DevicePermissionUiModel =
        copy(isEnabled = enabled)

    /** Whether the system has granted the permission: the switch's state. */
    val isGranted: Boolean get() = isEnabled
}
