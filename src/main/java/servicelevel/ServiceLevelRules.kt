package servicelevel

import com.galberio.mobile.constants.TrackingConstants

/** Rules that depend on a shipment's service level code. */
object ServiceLevelRules {
    private val surePostCodes = setOf(
        TrackingConstants.SERVICE_CODE_SUREPOST1,
        TrackingConstants.SERVICE_CODE_SUREPOST2,
        TrackingConstants.SERVICE_CODE_SUREPOST3,
        TrackingConstants.SERVICE_CODE_SUREPOST4,
    )

    /** SurePost service levels offer the upgrade delivery options instead of the standard ones. */
    @JvmStatic
    fun usesAlternateOptions(serviceLevelCode: String): Boolean = serviceLevelCode in surePostCodes
}
