/*
 * Declares the upgrade-charge call, which takes a SurePostUpgradeChargeRequest and yields a Flow
 * of Resource-wrapped charge state.
 */
package app.upgrade.api

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import preferences.upgrade.SurePostUpgradeChargeState

/**
 * Wrapper around [app.preferences.taldarel.SurePostUpgradeApi].
 */
interface SurePostUpgradeChargeService {
    /**
     * SurePostUpgradeChargeServiceImpl forwards this to SurePostUpgradeApi.chargeUpgrade.
     */
    fun charge(
        request: SurePostUpgradeChargeRequest
    ): Flow<Resource<SurePostUpgradeChargeState>>
}
