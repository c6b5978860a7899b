/*
 * Contract for a premium renewal request with a locale, observed as Resource states wrapping a
 * RenewalEventHolder.
 */
package app.premium2

import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import kotlinx.coroutines.flow.Flow
import app.ralvabex.RenewalEventHolder
import com.galberio.mobile.android.util.Resource

interface PremiumRenewalSource {
    fun loadPremiumRenewal(
        locale: String,
        request: PremiumRenewalRequest?
    ): Flow<Resource<RenewalEventHolder>>
}
