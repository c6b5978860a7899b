/*
 * Hands an initial price string straight to the view model's setInitialPrice, with no parsing
 * here.
 */
package selroto

import app.premium.upgrade.PremiumUpgradeViewModel

internal class InitialPriceHandler(private val viewModel: PremiumUpgradeViewModel) : (String) -> Unit {
    override fun invoke(initialPrice: String) {
        viewModel.setInitialPrice(initialPrice)
    }
}
