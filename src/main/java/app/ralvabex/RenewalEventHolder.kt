package app.ralvabex

import app.premium.PremiumRenewalResponse
import app.screen.compose.DataStateHolder

/**
 * Defaults to an empty response, so renewalEvent is never null.
 */
class RenewalEventHolder(
    val renewalEvent: PremiumRenewalResponse = PremiumRenewalResponse()
) : DataStateHolder()
