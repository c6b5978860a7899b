package app.capability

/**
 * Describes one entry the resolver can rank and trim to a limit.
 */
interface Capability {
    val id: CapabilityId

    val text: CapabilityPresentation

    val route: CapabilityAction

    val visibility: CapabilityVisibility

    val flag: CapabilityFeatureFlag?

    val iconRes: Int

    val descriptionRes: Int

    /** String-array resources of the capability's own keywords and phrases, if it has any. */
    val sortOrder: Int? get() = null

    val fallbackOrder: Int? get() = null
}
