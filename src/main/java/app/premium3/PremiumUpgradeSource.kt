/*
 * Declares a fetch contract that, for a locale and PremiumUpgradeRequest, returns a Flow of
 * Resource-wrapped UpgradeEventHolder values.
 */
package app.premium3

import app.ralvabex.UpgradeEventHolder
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface PremiumUpgradeSource {
    fun fetch(locale: String, request: PremiumUpgradeRequest): Flow<Resource<UpgradeEventHolder>>
}
