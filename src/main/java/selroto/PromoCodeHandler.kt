/*
 * Stores the entered promo code directly in the view model's promo code state, with no validation.
 */
package selroto

import app.premium.upgrade.PremiumUpgradeViewModel

internal class PromoCodeHandler(private val viewModel: PremiumUpgradeViewModel) : (String) -> Unit {
    override fun invoke(promoCode: String) {
        viewModel._promoCodeState.value = promoCode
    }
}
