package app.ralvabex

import app.premium.PremiumPromoCodeResponse
import app.screen.compose.DataStateHolder as BaseState

/**
 * promoCodeEvent is a non-null var that starts as an empty response.
 */
class PromoCodeState(
    @JvmField
    var promoCodeEvent: PremiumPromoCodeResponse = PremiumPromoCodeResponse()
) : BaseState() {
    /** The state's status part, which the checkout's result handlers pass to DataStateHandler. */
    val baseState get() = this
}
