package app.promo.model

/**
 * UI state for the promo discount list.
 */
data class PromoDiscountUiState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val promoDiscounts: List<PromoDiscountItem> = emptyList()
)
