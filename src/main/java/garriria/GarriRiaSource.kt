/*
 * Declares the single-method contract the repository implements; as a fun interface, a lambda
 * returning the fee flow can also implement it.
 */
package garriria

import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import com.galberio.mobile.android.util.Resource
import premium.enrollment.PremiumEnrollmentFeeState
import kotlinx.coroutines.flow.Flow

fun interface GarriRiaSource {
    fun loadEnrollmentFee(request: PremiumEnrollmentFeeRequest?, locale: String): Flow<Resource<PremiumEnrollmentFeeState>>
}
