/*
 * Forwards a country and currency pair unchanged to the view model, which loads payment methods
 * for them.
 */
package selroto

import app.premium.upgrade.PremiumUpgradeViewModel

internal class CountryCurrencyChange(private val viewModel: PremiumUpgradeViewModel) : Function2<String, String, Unit> {
    override fun invoke(country: String, currency: String) {
        viewModel.loadPaymentMethods(country, currency)
    }
}
