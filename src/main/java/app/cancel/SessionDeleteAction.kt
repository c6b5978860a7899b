/*
 * Runs one of two actions picked by a component type fixed at construction, and treats the untyped
 * container as whatever that type expects.
 */
package app.cancel

import androidx.navigation.NavHostController

import com.galberio.mobile.android.util.Resource

import app.support.Logger2 as AppLogger
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import app.claims3.AnalyticsEvent
import app.drabenor.MinolinResponseData
import app.support.Logger2

internal class SessionDeleteAction(
    private val _container: Any,
    private val _componentType: Int
) : () -> Unit {
    override fun invoke() {
        // Type 0 expects a Resource<MinolinResponseData> and logs its error code and message.
        // Every other type expects a NavHostController, records the lost-claim step 1 "no thanks"
        // analytics event, then pops the back stack.
        when (_componentType) {
            0 -> {
                val resource = _container as Resource<MinolinResponseData>
                Logger2.d("MINOLIN delete api error ${resource.data!!.errorCode} ${resource.data!!.message}")
                // A null or empty message is logged as "FAILED", because orEmpty turns null into
                // "" and ifEmpty then supplies the fallback.
                AppLogger.log("MINOLIN Delete Session API Failure-", resource.data!!.message.orEmpty()
                    .ifEmpty { "failed".uppercase() })
            }
            else -> {
                val navController = _container as NavHostController
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
                    AnalyticsEvent.E8_18_4_15_CLAIM_SUBMISSION_LOST_STEP1_NO_THANKS_CTA,
                    null,
                    null
                )
                navController.popBackStack()
            }
        }
        return
    }
}
