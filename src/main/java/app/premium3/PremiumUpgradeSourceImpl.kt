/*
 * Implements this package's PremiumUpgradeSource by handing locale and request, in that order, to
 * loadPremiumUpgrade and returning its Flow unchanged; the app.premium2 interface is imported as
 * PremiumUpgradeDataSource because both interfaces share one simple name.
 */
package app.premium3

import app.premium2.PremiumUpgradeSource as PremiumUpgradeDataSource
import app.ralvabex.UpgradeEventHolder
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class PremiumUpgradeSourceImpl(
    private val delegate: PremiumUpgradeDataSource,
) : PremiumUpgradeSource {
    override fun fetch(
        locale: String,
        request: PremiumUpgradeRequest,
    ): Flow<Resource<UpgradeEventHolder>> {
        return delegate.loadPremiumUpgrade(
            locale,
            request
        )
    }
}
