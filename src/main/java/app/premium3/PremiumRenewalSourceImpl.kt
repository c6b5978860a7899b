/*
 * Implements this package's PremiumRenewalSource by passing locale and request straight to
 * loadPremiumRenewal and returning its Flow unchanged; the app.premium2 interface is imported as
 * PremiumRenewalDataSource because both interfaces share one simple name.
 */
package app.premium3

import app.premium2.PremiumRenewalSource as PremiumRenewalDataSource
import app.ralvabex.RenewalEventHolder
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class PremiumRenewalSourceImpl(
    private val delegate: PremiumRenewalDataSource,
) : PremiumRenewalSource {
    override fun fetch(
        locale: String,
        request: PremiumRenewalRequest,
    ): Flow<Resource<RenewalEventHolder>> {
        return delegate.loadPremiumRenewal(locale, request)
    }
}
