package app.capability

/**
 * Describes one entry the resolver can rank and trim to a limit.
 */
interface Capability {
    val id: CapabilityId

    val presentation: CapabilityPresentation

    val action: CapabilityAction

    val visibility: CapabilityVisibility

    val featureFlag: CapabilityFeatureFlag?

    val sortOrder: Int?

    val fallbackOrder: Int?
}
