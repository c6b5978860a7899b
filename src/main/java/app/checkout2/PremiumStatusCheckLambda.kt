/*
 * Suspending block that fires the checkout-success tag, plus the delivery-day-game tag when its
 * flag is set or the promo code matches.
 */
package app.checkout2

import app.ralvabex.RalvaBexState
import kotlinx.coroutines.CoroutineScope
import premiumupgrade2.PremiumActionTag

class PremiumStatusCheckLambda(val viewModel: RalvaBexState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.premiumTags.tagOnScreenLoad[PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUCCESS_TAG]?.invoke()
        if (viewModel.deliveryDayGameFlow.value || viewModel.promoCodeInput.value.equals("PREM5OFF", ignoreCase = true)) {
            viewModel.premiumTags.tagOnScreenLoad[PremiumActionTag.DELIVERY_DAY_GAME_PREMIUM_SUCCESS_TAG]?.invoke()
            // Clearing the flag means a later run fires this tag only on a matching promo code.
            viewModel.deliveryDayGameFlow.value = false
        }
    }
}
