/*
 * Carries a premium enrollment fee response, replaceable after construction, on the shared base
 * state holder.
 */
package premium.enrollment

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse

class PremiumEnrollmentFeeData(
    var feeResponse: PremiumEnrollmentFeeResponse = PremiumEnrollmentFeeResponse()
)
    : BaseState()
