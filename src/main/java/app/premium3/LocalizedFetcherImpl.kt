/*
 * Implements LocalizedFetcher by passing locale and request unchanged to
 * MembershipDetailsSource.loadMembershipDetails and returning its Flow as is, so loading, error
 * and emission order all come from the delegate.
 */
package app.premium3

import app.premium.PremiumPromoCodeRequest
import app.premium2.MembershipDetailsSource
import app.ralvabex.PromoCodeEventHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class LocalizedFetcherImpl(private val delegate: MembershipDetailsSource) : LocalizedFetcher {
    override fun fetch(locale: String, request: PremiumPromoCodeRequest): Flow<Resource<PromoCodeEventHolder>> {
        return delegate.loadMembershipDetails(locale, request)
    }
}
