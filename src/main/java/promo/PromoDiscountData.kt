package promo

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountResponse

/**
 * The promo discount request's state: where it stands, with the message and error code of a
 * failure (DataStateHolder), and the reply that it brought ([data], which readers call
 * [response]).
 */
class PromoDiscountData(@JvmField var data: PromoDiscountResponse? = null) : DataStateHolder() {
    val response: PromoDiscountResponse? get() = data

    /** The form with every argument left at its default, as the compiled callers make it. */
    constructor(defaults: Int) : this()
}
