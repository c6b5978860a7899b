package app.checkout2

import app.ralvabex.RalvaBexState
import kotlinx.coroutines.CoroutineScope
import premiumupgrade2.PremiumActionTag

/**
 * The premium checkout's pay tag: "with promo" when a promotion code is applied, "no promo"
 * otherwise.
 */
class PromoSubmitAction(val viewModel: RalvaBexState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tag = if (viewModel.appliedPromoCode.isNotEmpty()) PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_PROMO_TAG
            else PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_NO_PROMO_TAG
        viewModel.premiumTags.callbacks[tag]?.invoke()
    }
}
