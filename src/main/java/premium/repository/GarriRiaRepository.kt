/*
 * Declares the single operation for loading a premium enrollment fee: a nullable request and a
 * locale go in, and a flow of Resource-wrapped fee state comes out.
 */
package premium.repository

import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import premium.enrollment.PremiumEnrollmentFeeState

interface GarriRiaRepository {
    fun fetchEnrollmentFee(payload: PremiumEnrollmentFeeRequest?, locale: String): Flow<Resource<PremiumEnrollmentFeeState>>
}
