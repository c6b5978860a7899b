/*
 * Declares a fetch contract that, for a locale and PremiumRenewalRequest, returns a Flow of
 * Resource-wrapped RenewalEventHolder values.
 */
package app.premium3

import app.ralvabex.RenewalEventHolder
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface PremiumRenewalSource {
    fun fetch(locale: String, request: PremiumRenewalRequest): Flow<Resource<RenewalEventHolder>>
}
