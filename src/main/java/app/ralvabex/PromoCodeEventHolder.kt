package app.ralvabex

import app.premium.PremiumPromoCodeResponse
import app.screen.compose.DataStateHolder

/**
 * Defaults to an empty response; a result without data leaves promoCodeEvent null.
 */
class PromoCodeEventHolder(
    var promoCodeEvent: PremiumPromoCodeResponse? = PremiumPromoCodeResponse()
) : DataStateHolder()
