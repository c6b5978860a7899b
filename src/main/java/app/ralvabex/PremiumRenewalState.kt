package app.ralvabex

import app.premium.PremiumRenewalResponse
import app.screen.compose.DataStateHolder

/**
 * renewalEvent is a non-null var that starts as an empty response.
 */
class PremiumRenewalState(
    @JvmField
    var renewalEvent: PremiumRenewalResponse = PremiumRenewalResponse()
) : DataStateHolder() {
    /** The state's status part, which the checkout's result handlers pass to DataStateHandler. */
    val baseState get() = this
}
