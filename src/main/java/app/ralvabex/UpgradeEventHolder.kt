package app.ralvabex

import app.premium.PremiumUpgradeResponse
import app.screen.compose.DataStateHolder

/**
 * Defaults to an empty response; a call whose answer had no body holds null.
 */
class UpgradeEventHolder(
    val upgradeEvent: PremiumUpgradeResponse? = PremiumUpgradeResponse()
) : DataStateHolder()
