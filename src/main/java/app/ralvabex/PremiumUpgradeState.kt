package app.ralvabex

import app.premium.PremiumUpgradeResponse
import app.ui.state.BaseState

/**
 * upgradeEvent is a non-null var that starts as an empty response.
 */
class PremiumUpgradeState(
    @JvmField
    var upgradeEvent: PremiumUpgradeResponse = PremiumUpgradeResponse()
) : BaseState()
