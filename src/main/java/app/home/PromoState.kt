package app.home

/**
 * Sealed so a when over the promo state must handle both hidden and visible.
 */
sealed class PromoState {
    object PromoHidden : PromoState()
    object PromoVisible : PromoState()

    companion object {
        /** The state the home's tabs start in: no promo shown. */
        val Default: PromoState get() = PromoHidden
    }
}
