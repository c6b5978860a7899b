/*
 * Wraps one phone number under the capitalized JSON key "Number"; a null or empty number is
 * omitted when written.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipperPhone (@JsonProperty("Number")
                      var number: String? = "")
