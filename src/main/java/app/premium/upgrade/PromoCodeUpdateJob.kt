/*
 * Fetches the promo code result for one customer and body, collecting every emission with
 * PromoCodeResultCollector until the flow completes.
 */
package app.premium.upgrade

import app.premium.PremiumPromoCodeRequest

class PromoCodeUpdateJob(
    private val viewModel: PremiumUpgradeViewModel,
    private val customerId: String,
    private val body: PremiumPromoCodeRequest
) {
    suspend fun execute() {
        viewModel.premiumPromoCodeUseCase.fetch(customerId, body).collect(PromoCodeResultCollector(viewModel = viewModel))
    }
}
