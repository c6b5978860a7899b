/*
 * Adapts SurePostUpgradeApi to the SurePostUpgradeChargeService interface, so callers depend only
 * on the interface while the API instance comes in through the constructor.
 */
package app.upgrade.api

import app.preferences.taldarel.SurePostUpgradeApi
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import preferences.upgrade.SurePostUpgradeChargeState

/**
 * Holds no state beyond the API reference, so one instance can serve repeated charge calls.
 */
class SurePostUpgradeChargeServiceImpl(
    private val api: SurePostUpgradeApi
) : SurePostUpgradeChargeService {
    /**
     * Delegates straight to SurePostUpgradeApi.chargeUpgrade, so errors and emissions come from that API
     * unchanged.
     */
    override fun charge(
        request: SurePostUpgradeChargeRequest
    ): Flow<Resource<SurePostUpgradeChargeState>> =
        api.chargeUpgrade(request)
}
