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
    /** An empty state, as the Java result handlers build it (`new PromoCodeState(0)`). */
    constructor(defaults: Int) : this()

    /** The state's status part, which the checkout's result handlers pass to DataStateHandler. */
    val baseState get() = this
}
