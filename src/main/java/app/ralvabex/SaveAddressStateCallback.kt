package app.ralvabex

import androidx.compose.runtime.MutableState as MutableState2
import app.premium.PromotionalInformation

/**
 * Default for saveAppliedPromoCode; promo info and price state are left untouched.
 */
class SaveAddressStateCallback : (PromotionalInformation, MutableState2<String>) -> Unit {
    override fun invoke(p1: PromotionalInformation, p2: MutableState2<String>) {}
}
