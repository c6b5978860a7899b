package app.ralvabex

import app.premium.PremiumRenewalResponse
import app.screen.compose.DataStateHolder

/**
 * Defaults to an empty response; a call whose answer had no body holds null.
 */
class RenewalEventHolder(
    val renewalEvent: PremiumRenewalResponse? = PremiumRenewalResponse()
) : DataStateHolder()
