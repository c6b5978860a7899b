package app.preferences.taldarel

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import preferences.upgrade.SurePostUpgradeChargeState

/**
 * API contract for SurePost charge operations
 */
interface SurePostUpgradeApi {
    /**
     * Charge for SurePost package upgrade
     * 
     * @param request SurePost charge request with billing details
     * @return Flow of Resource with the charge state
     */
    fun chargeUpgrade(request: SurePostUpgradeChargeRequest): Flow<Resource<SurePostUpgradeChargeState>>
}
