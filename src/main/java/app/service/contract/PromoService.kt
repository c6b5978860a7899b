package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import kotlinx.coroutines.flow.Flow as s_2

interface PromoService : UserSessionStore {
    /**
     * Session state comes from the inherited store.
     */
    fun applyPromoDiscount(request: PromoDiscountRequest): s_2<*>
}
