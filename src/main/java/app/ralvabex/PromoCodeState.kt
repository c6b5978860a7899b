package app.ralvabex

import app.premium.PremiumPromoCodeResponse
import app.ui.state.BaseState

/**
 * promoCodeEvent is a non-null var that starts as an empty response.
 */
class PromoCodeState(
    @JvmField
    var promoCodeEvent: PremiumPromoCodeResponse = PremiumPromoCodeResponse()
) : BaseState()
