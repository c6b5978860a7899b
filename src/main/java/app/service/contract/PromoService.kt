/*
 * Session-store contract that applies a promo discount request, with an untyped Flow result.
 */
package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import kotlinx.coroutines.flow.Flow

interface PromoService : UserSessionStore {
    fun applyPromoDiscount(request: PromoDiscountRequest): Flow<*>
}
