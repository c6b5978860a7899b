/*
 * Contract for loading membership promotion details for a locale and nullable request as a stream
 * of Resource states.
 */
package app.premium2

import app.premium.PremiumPromoCodeRequest
import app.ralvabex.PromoCodeEventHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface MembershipDetailsSource {
    fun loadMembershipDetails(
        locale: String,
        request: PremiumPromoCodeRequest?
    ): Flow<Resource<PromoCodeEventHolder>>
}
