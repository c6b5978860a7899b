package app.premium2

import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest
import kotlinx.coroutines.flow.Flow

/**
 * Upgrades to premium membership; locale is sent as a header.
 */
interface PremiumUpgradeSource {
    fun loadPremiumUpgrade(
        locale: String,
        request: PremiumUpgradeRequest?
    ): Flow<*>
}
