/*
 * Default saveAppliedPromoCode handler in RalvaBexEvent; it ignores the promo and never writes the
 * price state.
 */
package app.ralvabex

import androidx.compose.runtime.MutableState
import app.premium.PromotionalInformation

class SaveAddressStateCallback : (PromotionalInformation, MutableState<String>) -> Unit {
    override fun invoke(p1: PromotionalInformation, p2: MutableState<String>) {}
}
