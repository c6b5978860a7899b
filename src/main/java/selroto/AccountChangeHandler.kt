/*
 * Copies a chosen account string into the view model's account state; the Boolean argument is
 * ignored.
 */
package selroto

import app.premium.upgrade.PremiumUpgradeViewModel

internal class AccountChangeHandler(private val viewModel: PremiumUpgradeViewModel) : Function2<String, Boolean, Unit> {
    override fun invoke(account: String, isSelected: Boolean) {
        viewModel.accountState.value = account
    }
}
