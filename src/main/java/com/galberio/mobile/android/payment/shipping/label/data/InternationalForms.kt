/*
 * Holds the single ShippingHistoryUserKey sent inside GeneratePDFRequest, and under NON_EMPTY an
 * empty key is left out of the JSON.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class InternationalForms(
    @JsonProperty("ShippingHistoryUserKey") val shippingHistoryUserKey: String? = ""
)
