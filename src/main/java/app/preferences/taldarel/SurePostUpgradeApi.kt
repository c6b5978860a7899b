package app.preferences.taldarel

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeResponse

/**
 * API contract for SurePost charge operations
 */
interface SurePostUpgradeApi {
    /**
     * Charge for SurePost package upgrade
     * 
     * @param request SurePost charge request with billing details
     * @return Flow of Resource with charge response data
     */
    fun chargeUpgrade(request: SurePostUpgradeChargeRequest): Flow<Resource<SurePostUpgradeChargeResponse>>
}
