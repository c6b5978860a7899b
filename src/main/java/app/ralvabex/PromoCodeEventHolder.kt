package app.ralvabex

import app.premium.PremiumPromoCodeResponse
import app.screen.compose.DataStateHolder

/**
 * Defaults to an empty response, so promoCodeEvent is never null.
 */
class PromoCodeEventHolder(
    val promoCodeEvent: PremiumPromoCodeResponse = PremiumPromoCodeResponse()
) : DataStateHolder()
