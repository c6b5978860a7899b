package app.ralvabex

import app.premium.PremiumUpgradeResponse
import app.screen.compose.DataStateHolder as BaseState

/**
 * upgradeEvent starts as an empty response; a result's holder may hand on none.
 */
class PremiumUpgradeState(
    @JvmField
    var upgradeEvent: PremiumUpgradeResponse? = PremiumUpgradeResponse()
) : BaseState() {
    /** The state's status part, which the checkout's result handlers pass to DataStateHandler. */
    val baseState get() = this
}
