/*
 * Describes one promotion as carried inside PremiumPromoCodeResponse, with its code, title,
 * validity dates, discount and charge and credit amounts, all held as strings.
 */
package app.premium

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * startDate, endDate and discountedAmount are non-null, while the other properties are nullable.
 * Dates and amounts stay as text, so whoever uses them must parse them before comparing or doing
 * arithmetic.
 */
data class PromotionalInformation(
    @JsonProperty("code")
    val code: String? = "",
    @JsonProperty("title")
    val title: String? = "",
    @JsonProperty("startDate")
    val startDate: String = "",
    @JsonProperty("endDate")
    val endDate: String = "",
    @JsonProperty("discountedAmount")
    val discountedAmount: String = "",
    @JsonProperty("currencyCode")
    val currencyCode: String? = "",
    @JsonProperty("valroRen")
    val valroRen: String? = "",
    @JsonProperty("shipperCharge")
    val shipperCharge: String? = "",
    @JsonProperty("shipperCredit")
    val shipperCredit: String? = "",
    @JsonProperty("additionalCDW")
    val additionalCDW: String? = ""
)
