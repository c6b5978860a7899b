package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import flow.s_2

interface PromoService : UserSessionStore {
    /**
     * Session state comes from the inherited store.
     */
    fun applyPromoDiscount(request: PromoDiscountRequest): s_2
}
