package app.ui.callbacks

import app.drabenor.MinolinResponseData
import app.support.Logger2 as AppLogger
import app.support.Logger2
import com.galberio.mobile.android.util.Resource
import premiumupgrade2.PremiumUpgradeTracker

/**
 * Variant 0 reports a failed MINOLIN store session response held in [target];
 * any other variant tracks the premium checkout success toast on [target].
 */
class SessionErrorHandler(
    private val target: Any,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // Variant 0 requires a Resource whose data is MinolinResponseData; otherwise the
                // casts throw.
                val resource = target as Resource<*>
                val response = resource.data as MinolinResponseData
                Logger2.error("MINOLIN api error ${response.errorCode} ${response.message}")
                val error = (resource.data as MinolinResponseData).message ?: ""
                // A missing or empty message is logged as "FAILED".
                val message = error.ifEmpty { "failed".uppercase() }
                AppLogger.logError("MINOLIN Store Session API Failure-", message)
            }
            else -> (target as PremiumUpgradeTracker).trackPremiumEvent("RalvaBex/Success", "MCP Upgrade - Checkout - Success Toast")
        }
    }

}
