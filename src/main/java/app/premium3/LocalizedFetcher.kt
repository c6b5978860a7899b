/*
 * Declares a fetch contract that, for a locale and PremiumPromoCodeRequest, returns a Flow of
 * Resource-wrapped PromoCodeEventHolder values.
 */
package app.premium3

import app.premium.PremiumPromoCodeRequest
import app.ralvabex.PromoCodeEventHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface LocalizedFetcher {
    fun fetch(locale: String, request: PremiumPromoCodeRequest): Flow<Resource<PromoCodeEventHolder>>
}
