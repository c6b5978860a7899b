package premium.enrollment

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse

/**
 * State holder for Premium Enrollment Fee
 */
class PremiumEnrollmentFeeState (

    // Premium Enrollment Fee Response
    val feeResponse : PremiumEnrollmentFeeResponse? = PremiumEnrollmentFeeResponse(),
):
    DataStateHolder()
