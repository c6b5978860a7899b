/*
 * Decides whether a capability is offered to the current user, applying checks in a fixed order.
 */
package capability

import app.capability.Capability
import app.capability.UserType

object CapabilityEligibilityChecker {
    fun isEligible(capability: Capability, context: CapabilityEligibilityContext): Boolean {
        // Overrides match on the enum name of the capability id, and only the first match counts.
        // A discoverable value of false hides the capability before any other check.
        val override = context.capabilityOverrides.firstOrNull { it.id == capability.id.name }
        if (override?.visibility?.discoverable == false) return false

        val flag = capability.flag
        if (flag != null) {
            // A flag value supplied in the context wins, and the capability's own default is used
            // only when the map has no entry for that name.
            val enabled = context.featureFlags[flag.flagName] ?: flag.isEnabled
            if (!enabled) return false
        }

        val allowedUserTypes = override?.visibility?.allowedUserTypes
        if (!allowedUserTypes.isNullOrEmpty()) {
            // Unparseable type names are dropped, so a list made up only of unknown names admits
            // no user at all.
            val allowed = allowedUserTypes.mapNotNull { value ->
                runCatching { UserType.valueOf(value) }.getOrNull()
            }
            return context.userType in allowed
        }

        val capabilityVisibility = capability.visibility
        // Without visibility data the capability is eligible for every user type.
        return capabilityVisibility?.visibleUserTypes?.contains(context.userType) ?: true
    }
}
