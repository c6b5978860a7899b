package premiumupgradestate

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import premiumupgrade2.PremiumUpgradeTracker

/** What the delivery options show of the premium upgrade: the shipment, the user and the locales. */
data class PremiumUpgradeUiState(
    val trackingNumber: String,
    val userLocale: String,
    val userPreference: UserDataPreference?,
    val tracker: PremiumUpgradeTracker,
    val locale: String,
)

/** The delivery options' premium upgrade action: takes the shipment's tracking number. */
class PremiumUpgradeActions(val calculatePremiumUpgrades: (String) -> Unit)
