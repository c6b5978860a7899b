/*
 * Bundles the user type, flag values by name and capability overrides that
 * CapabilityEligibilityChecker evaluates.
 */
package capability

import app.capability.UserType
import com.galberio.mobile.android.configuration.CapabilityOverrideConfig

data class CapabilityEligibilityContext(
    val userType: UserType,
    val featureFlags: Map<String, Boolean>,
    val capabilityOverrides: List<CapabilityOverrideConfig>,
)
