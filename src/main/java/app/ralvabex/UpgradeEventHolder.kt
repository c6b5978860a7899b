package app.ralvabex

import app.premium.PremiumUpgradeResponse
import app.screen.compose.DataStateHolder

/**
 * Defaults to an empty response, so upgradeEvent is never null.
 */
class UpgradeEventHolder(
    val upgradeEvent: PremiumUpgradeResponse = PremiumUpgradeResponse()
) : DataStateHolder()
