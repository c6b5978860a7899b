/*
 * Replaces the view model's checkout state with a new tracker built from the current user data.
 */
package app.premium.upgrade

import premiumupgrade2.PremiumUpgradeTracker

internal fun userPreferenceLoader(premiumUpgradeViewModel: PremiumUpgradeViewModel) {
    premiumUpgradeViewModel._checkoutState.value = PremiumUpgradeTracker(
        userData = premiumUpgradeViewModel.userDataState.value
    )
}
