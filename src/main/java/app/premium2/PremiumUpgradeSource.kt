package app.premium2

import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest
import com.galberio.mobile.android.util.Resource
import app.ralvabex.UpgradeEventHolder
import kotlinx.coroutines.flow.Flow

/**
 * Upgrades to premium membership; locale is sent as a header.
 * Contract for loading a premium upgrade as a stream of loading, success or error states.
 */
interface PremiumUpgradeSource {
    fun loadPremiumUpgrade(
        locale: String, request: PremiumUpgradeRequest
    ): Flow<Resource<UpgradeEventHolder>>
}
