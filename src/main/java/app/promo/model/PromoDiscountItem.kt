package app.promo.model

/**
 * Data class representing a promotional discount item.
 *
 * @property accountNumber Account number
 * @property promoID Promotional discount identifier
 * @property bidNumber Bid number
 * @property promoStatusCode Status code of the promotion
 * @property promotionTitle Title of the promotion
 * @property startDate Promotion start date
 * @property endDate Promotion end date
 */
data class PromoDiscountItem(
    val accountNumber: String = "",
    val promoID: String = "",
    val bidNumber: String = "",
    val promoStatusCode: String = "",
    val promotionTitle: String = "",
    val startDate: String = "",
    val endDate: String = ""
)
