package app.home

/**
 * Sealed so a when over the promo state must handle both hidden and visible.
 */
sealed class PromoState {
    object PromoHidden : PromoState()
    object PromoVisible : PromoState()
}
