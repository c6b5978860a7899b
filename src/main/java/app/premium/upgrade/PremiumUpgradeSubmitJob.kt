/*
 * Submits the upgrade request for one customer and feeds every emitted Resource to
 * PremiumUpgradeResultCollector.
 */
package app.premium.upgrade

import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest

class PremiumUpgradeSubmitJob(
    private val viewModel: PremiumUpgradeViewModel,
    private val customerId: String,
    private val body: PremiumUpgradeRequest
) {
    /**
     * Returns only after the flow completes.
     */
    suspend fun execute() {
        viewModel.premiumUpgradeUseCase.fetch(customerId, body)
            .collect(PremiumUpgradeResultCollector(viewModel = viewModel))
    }
}
